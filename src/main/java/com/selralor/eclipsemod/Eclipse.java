package com.selralor.eclipsemod;

import com.selralor.eclipsemod.item.ModArmorMaterials;
import com.selralor.eclipsemod.item.ModItems;
import com.selralor.eclipsemod.loot.ModLootModifiers;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

// Тег @Mod("eclipse") нужен, чтобы NeoForge сразу понимал: "Вот точка входа в мод!"
@Mod("eclipse")
public class Eclipse {

    // ИДЕНТИФИКАТОР МОДА (ID)
    // Должен ТОЧНО совпадать с полем "modId" в файле neoforge.mods.toml
    public static final String MODID = "eclipse";

    // ИНСТРУМЕНТ ДЛЯ ЗАПИСИ В ЛОГ
    // Позволяет в любом месте кода писать что-то вроде: LOGGER.info("Мой мод запущен!")
    public static final Logger LOGGER = LogUtils.getLogger();

    // РЕГИСТРАТОРЫ (Deferred Registers)
    // Это "списки", куда мы добавляем свои вкладки.

    // Список для вкладок творческого режима
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // СОЗДАЕМ НАШУ ВКЛАДКУ (Creative Tab)
    // "vampire_tab" — её личный код.
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> VAMPIRE_TAB =
            CREATIVE_MODE_TABS.register("vampire_tab",
                    () -> CreativeModeTab.builder()
                            // Название вкладки берется из файла локализации
                            .title(Component.translatable("creativetab.eclipse.vampire_tab"))

                            // Где она появится? Сразу после вкладки "Бой" (Combat)
                            .withTabsBefore(CreativeModeTabs.COMBAT)

                            // Иконка вкладки в инвентаре — Вампирский Меч
                            .icon(() -> ModItems.VAMPIRE_SWORD.get().getDefaultInstance())

                            // ЧТО БУДЕТ ВНУТРИ ВКЛАДКИ?
                            .displayItems((parameters, output) -> {

                                // --- КРАФТ ---
                                // Ресурсы для крафта (начало цепочки)
                                output.accept(ModItems.RAW_BLOODSTONE.get());   // Сырой камень
                                output.accept(ModItems.BLOODSTONE.get());       // Кровавый камень

                                // --- ОРУЖИЕ ---
                                output.accept(ModItems.VAMPIRE_SWORD.get());

                                // --- АРТЕФАКТЫ ---
                                output.accept(ModItems.ARMLET.get());
                                output.accept(ModItems.RADIANCE.get());

                                // --- БРОНЯ ---
                                // Полный сет из кровавого камня
                                output.accept(ModItems.BLOODSTONE_HELMET.get());
                                output.accept(ModItems.BLOODSTONE_CHESTPLATE.get());
                                output.accept(ModItems.BLOODSTONE_LEGGINGS.get());
                                output.accept(ModItems.BLOODSTONE_BOOTS.get());
                            })
                            // Собираем все настройки в вкладку
                            .build()
            );

    // КОНСТРУКТОР МОДА
    // Эта функция запускается автоматически, когда игра стартует.
    // modEventBus (Шина событий) — это канал связи, по которому загрузчик
    // предлагает нам зарегистрировать наши предметы и вкладки.
    public Eclipse(IEventBus modEventBus, ModContainer modContainer) {

        // ПРОЦЕСС РЕГИСТРАЦИИ:
        // Мы берем инструкции из соответствующих классов и подключаем их к общей шине.

        // Регистрация всех предметов
        ModItems.register(modEventBus);

        // Регистрация материалов для брони (прочность, защита кровавого камня и т.п.)
        ModArmorMaterials.register(modEventBus);

        // Регистрация модификаторов лута
        ModLootModifiers.register(modEventBus);

        // Регистрация вкладки (нашу VAMPIRE_TAB теперь видит игра)
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
