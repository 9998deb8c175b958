package com.selralor.eclipsemod.item;

import java.util.List;

import com.selralor.eclipsemod.Eclipse;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = Eclipse.MODID)
// Это наш кастомный предмет.
// Статус включения хранится в 'player.getPersistentData()', а не в самом предмете.
public class ArmletItem extends Item {

    // Ключи для хранения данных.
    // TAG_ACTIVE спрятан внутри данных игрока (True/False).
    private static final String TAG_ACTIVE = "EclipseArmletActive";

    // Сколько здоровья даётся сразу при включении армлета.
    private static final float HP_BONUS = 10.0f;

    public ArmletItem(Item.Properties properties) {
        super(properties);
    }

    // ЛОГИКА СТАТУСОВ ИГРОКА
    // Функции ниже проверяют, включен ли армлет на самом персонаже,
    // а не на предмете в сумке.

    public static boolean isArmletActive(Player player) {
        return player.getPersistentData().getBoolean(TAG_ACTIVE);
    }

    public static void setArmletActive(Player player, boolean active) {
        player.getPersistentData().putBoolean(TAG_ACTIVE, active);
    }

    // Эта функция нужна ТОЛЬКО для визуала.
    // Мы просто крутим рычаг внутри предмета (Custom Data),
    // чтобы ресурспак сменил на лету картинку (модель) из JSON-файла.
    private static void setVisualActive(ItemStack stack, boolean active) {
        // Предмет обновляет свои данные через CustomData:
        net.minecraft.world.item.component.CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, stack, tag -> {
            tag.putBoolean("armlet_visual_active", active);
        });
    }

    // УПРАВЛЕНИЕ (ПКМ)
    // Вызывается когда игрок кликает правой кнопкой мыши ПО ПРЕДМЕТУ В РУКЕ.

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack clickedStack = player.getItemInHand(hand);

        if (!level.isClientSide()) {

            // ПРОВЕРКА НА СМЕРТЬ
            // Если игрок мертв, мы отказываем в действии.
            if (!player.isAlive() || player.isDeadOrDying()) {
                return InteractionResultHolder.fail(clickedStack);
            }

            // Меняем стейт на противоположный.
            // Если было false - станет true. И наоборот.
            boolean newState = !isArmletActive(player);
            setArmletActive(player, newState);

            // Помечаем текстуру, чтобы модель переключилась.
            setVisualActive(clickedStack, newState);

            if (newState) {
                // ВКЛЮЧАЕМ АРТЕФАКТ
                level.playSound(null, player.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 0.5f, 1.5f);
                player.displayClientMessage(Component.translatable("message.eclipse.armlet.on"), true);

                // Сразу даём Health Boost на 3 секунды, чтобы было куда добавить здоровье.
                player.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 60, 2, false, false, true));
                // Даем сразу немного жизней, чтобы игрок ощутил профит от активации
                player.setHealth(player.getHealth() + HP_BONUS);
            } else {
                // ВЫКЛЮЧАЕМ АРТЕФАКТ
                level.playSound(null, player.blockPosition(), SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 0.5f, 1.2f);
                player.displayClientMessage(Component.translatable("message.eclipse.armlet.off"), true);
                // При выключении удаляем бонусы и отнимаем завышенное здоровье.
                deactivatePlayerArmletEffects(player, player.getInventory());
            }
        }

        return InteractionResultHolder.sidedSuccess(clickedStack, level.isClientSide());
    }

    // СОБЫТИЕ: ПОСТОЯННЫЙ КОНТРОЛЬ (PLAYER TICK)
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player == null || player.level().isClientSide()) return;

        // 1. ПРОВЕРКА НА СМЕРТЬ
        // Если игрок мертв, мы ничего не делаем.
        if (!player.isAlive() || player.isDeadOrDying()) {
            return;
        }

        // 2. СИНХРОНИЗАЦИЯ ВИДА (МОДЕЛИ И ТЕКСТУРЫ)
        // Проверяем каждую ячейку инвентаря и приводим визуальную активность
        // каждого армлета в соответствие со статусом игрока.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.is(ModItems.ARMLET.get())) {
                boolean shouldBeVisualActive = isArmletActive(player);
                net.minecraft.world.item.component.CustomData customData = stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
                // Достаем значение через copyTag()
                boolean currentVisual = customData != null && customData.copyTag().getBoolean("armlet_visual_active");
                if (currentVisual != shouldBeVisualActive) {
                    setVisualActive(stack, shouldBeVisualActive);
                }
            }
        }

        // Если армлет выключен — выходим.
        if (!isArmletActive(player)) return;

        // 3. ПРОВЕРКА НАЛИЧИЯ
        // Ищем армлет в инвентаре игрока.
        boolean hasArmletInInventory = false;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            if (player.getInventory().getItem(i).is(ModItems.ARMLET.get())) {
                hasArmletInInventory = true;
                break;
            }
        }

        // Если армлета в инвентаре больше нет — выключаем его.
        if (!hasArmletInInventory) {
            setArmletActive(player, false);
            // Снимает визуал с предметов, снимает эффекты и отнимает бонусное здоровье.
            deactivatePlayerArmletEffects(player, player.getInventory());
            return;
        }

        // 4. ЭФФЕКТЫ
        // Каждый тик продлеваем эффекты на 60 тиков, пока армлет активен.
        player.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST, 60, 2, false, false, true));
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 1, false, false, true));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 0, false, false, true));

        // 5. ПЛАТА ЗДОРОВЬЕМ
        // Отнимаем 1.0 HP каждые 20 тиков (1 секунда), пока активен бафф, но не ниже 1 HP.
        if (player.level().getGameTime() % 20 == 0 && player.getHealth() > 1.0f) {
            player.setHealth(Math.max(1.0f, player.getHealth() - 1.0f));
        }
    }



    @Override
    public boolean onDroppedByPlayer(ItemStack item, Player player) {
        // Случай 1: Если флаг активен, значит артефакт точно работал.
        if (isArmletActive(player)) {
            // Проверяем, остался ли еще такой же армлет в инвентаре.
            boolean hasOther = false;
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                // Ищем другой армлет, кроме выбрасываемого.
                if (stack != item && stack.is(ModItems.ARMLET.get())) {
                    hasOther = true;
                    break;
                }
            }

            // Если выкинутый стек был единственным — выключаем.
            if (!hasOther) {
                setArmletActive(player, false);
                // Снимаем эффекты и визуал.
                deactivatePlayerArmletEffects(player, player.getInventory());
            }
        }

        // Случай 2: Выброшенный предмет в любом случае теряет визуальную активность.
        setVisualActive(item, false);

        return super.onDroppedByPlayer(item, player);
    }

    // ДЕАКТИВАЦИЯ (Общего назначения)
    // Можно вызывать откуда угодно, где надо выключить всё принудительно.

    public static void deactivatePlayerArmletEffects(Player player, net.minecraft.world.entity.player.Inventory inventory) {
        // Мертвого игрока не трогаем.
        if (!player.isAlive() || player.isDeadOrDying()) return;

        // 1. Визуальный сброс на всех армлетах в инвентаре.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.is(ModItems.ARMLET.get())) {
                setVisualActive(stack, false);
            }
        }

        // 2. Снимаем эффекты армлета (до 60 тиков), не зелья игрока.
        if (isArmletEffect(player.getEffect(MobEffects.HEALTH_BOOST))) player.removeEffect(MobEffects.HEALTH_BOOST);
        if (isArmletEffect(player.getEffect(MobEffects.DAMAGE_BOOST))) player.removeEffect(MobEffects.DAMAGE_BOOST);
        if (isArmletEffect(player.getEffect(MobEffects.MOVEMENT_SPEED))) player.removeEffect(MobEffects.MOVEMENT_SPEED);

        // 3. Отнимаем бонусное здоровье.
        // При HP > 10 отнимаем 10, иначе оставляем не больше 1 HP.
        float currentHealth = player.getHealth();
        if (currentHealth > HP_BONUS) {
            player.setHealth(currentHealth - HP_BONUS);
        } else {
            player.setHealth(Math.min(currentHealth, 1.0f));
        }
    }

    private static boolean isArmletEffect(MobEffectInstance effect) {
        return effect != null && effect.getDuration() <= 60;
    }

    // ПЕРЕГРУЗКА
    // Берем inventory из самого игрока.
    public static void deactivatePlayerArmletEffects(Player player) {
        deactivatePlayerArmletEffects(player, player.getInventory());
    }

    // РЕМОНТ
    // Армлет можно чинить кровавым камнем.

    @Override
    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
        return repair.is(ModItems.BLOODSTONE.get()) || super.isValidRepairItem(toRepair, repair);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

        // Извлекаем данные, которые мы сами помечали при включении/выключении
        net.minecraft.world.item.component.CustomData customData = stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);

        boolean isActive = customData != null && customData.copyTag().getBoolean("armlet_visual_active");

        if (isActive) {
            tooltipComponents.add(Component.translatable("tooltip.eclipse.armlet.on"));
        } else {
            tooltipComponents.add(Component.translatable("tooltip.eclipse.armlet.off"));
        }

        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }


}
