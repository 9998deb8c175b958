package com.selralor.eclipsemod;

import com.selralor.eclipsemod.item.ModItems;
import com.selralor.eclipsemod.item.RadianceItem;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

// Отмечаем класс как событийный, но указываем, что он работает ТОЛЬКО на стороне игрока (Dist.CLIENT).
// Сервер (Dist.DEDICATED_SERVER) никогда не загружает этот класс, так как ему не нужны модели и анимации.
@EventBusSubscriber(modid = Eclipse.MODID, value = Dist.CLIENT)
public class EclipseClient {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Мы используем enqueueWork, чтобы выполнить код в правильном потоке.
        event.enqueueWork(() -> {

            // РЕГИСТРАЦИЯ МОДЕЛИ АРМЛЕТА
            // Мы говорим игре: "Свойство 'armlet_active' предмета ARMLET равно 1.0,
            // когда армлет визуально активен, иначе 0.0" — по нему JSON выбирает модель.
            ItemProperties.register(ModItems.ARMLET.get(),
                    ResourceLocation.fromNamespaceAndPath(Eclipse.MODID, "armlet_active"),
                    (stack, level, entity, seed) -> isArmletVisualActive(stack) ? 1.0f : 0.0f);

            // РЕГИСТРАЦИЯ МОДЕЛИ РАДИАНТА
            // Свойство 'off' равно 1.0, когда предмет выключен, и 0.0, когда включен.
            ItemProperties.register(ModItems.RADIANCE.get(),
                    ResourceLocation.fromNamespaceAndPath(Eclipse.MODID, "off"),
                    (stack, level, entity, seed) -> RadianceItem.isActive(stack) ? 0.0f : 1.0f);
        });
    }

    // ВСПОМОГАТЕЛЬНЫЙ МЕТОД ДЛЯ ПРОВЕРКИ ДАННЫХ

    // Проверяет, активна ли "визуальная часть" армлета (та самая, что меняет модель).
    private static boolean isArmletVisualActive(net.minecraft.world.item.ItemStack stack) {
        // 1. Проверка на существование (защита от вылетов)
        if (stack.isEmpty() || !stack.is(ModItems.ARMLET.get())) return false;

        // 2. Пытаемся достать данные предмета
        net.minecraft.world.item.component.CustomData customData = stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);

        // Если данных вообще нет (например, предмет только-только создан командой /give), возвращаем false.
        if (customData == null) return false;

        // Сначала достаем из CustomData "копию тега", а уже из тега читаем значение.
        return customData.copyTag().getBoolean("armlet_visual_active");
    }
}
