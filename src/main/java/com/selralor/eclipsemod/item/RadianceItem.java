package com.selralor.eclipsemod.item;

import java.util.List;

import com.selralor.eclipsemod.Eclipse;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.jetbrains.annotations.NotNull;

/*
 * Радиант — меч с огненной аурой.
 *
 * 1. RadianceItem: Класс оружия, наследник ванильного SwordItem.
 * 2. inventoryTick: проверяет цели каждую секунду (20 тиков).
 * 3. use(): Переключатель режимов (ВКЛ/ВЫКЛ) по правому клику.
 * 4. isActive(), setActive(): Управление данными внутри предмета.
 * 5. isFoil(): блеск (эффект зачарования), когда меч активен.
 *
 * Когда аура включена и меч в руке: враги в радиусе 8 блоков получают урон,
 * поджигаются и получают слабость.
 */
@EventBusSubscriber(modid = Eclipse.MODID)
public class RadianceItem extends SwordItem {
    public RadianceItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public void inventoryTick(@NotNull ItemStack stack, @NotNull Level level, @NotNull Entity entity, int slotId, boolean isSelected) {
        if (!(entity instanceof Player player) || level.isClientSide()) return;


        boolean inHand = player.getMainHandItem() == stack || player.getOffhandItem() == stack; // Работает в основной и во второй руке

        // Если меч не активирован или не у игрока в руках, выходим
        if (!inHand || !isActive(stack)) return;


        // Работает раз в 20 тиков
        if (level.getGameTime() % 20 == 0) {
            double radius = 8.0;
            // Ищем всех живых существ в радиусе
            AABB area = player.getBoundingBox().inflate(radius);

            // Берем только врагов (Enemy), которых можно считать врагом
            List<LivingEntity> monsters = level.getEntitiesOfClass(LivingEntity.class, area,
                    // Фильтруем: не сам игрок, жив, тип враг И canBeSeenAsEnemy
                    e -> e != player && e.isAlive() && e instanceof Enemy && e.canBeSeenAsEnemy()
            );

            for (LivingEntity target : monsters) {

                // УРОН: наносим 3 урона от имени игрока.
                boolean hurt = target.hurt(level.damageSources().playerAttack(player), 3.0F);
                // Сбрасываем неуязвимость, чтобы урон проходил каждую секунду.
                if (hurt) {
                    target.invulnerableTime = 0;
                }
                // ПОДЖИГ: 2 секунды.
                target.igniteForSeconds(2.0F);

                // ОСЛАБЛЕНИЕ: 40 тиков, без частиц и иконки.
                target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 40, 0, false, false, false));

                // Запоминаем, до какого игрового тика цель ослеплена.
                target.getPersistentData().putLong("RadianceBlindedUntil", level.getGameTime() + 40);
            }

            // ВИЗУАЛ
            if (level instanceof ServerLevel server && !monsters.isEmpty()) {
                for (int i = 0; i < 360; i += 30) {
                    double rad = Math.toRadians(i);
                    // Чтобы огонь шел по кругу, а не из центра игрока
                    double px = player.getX() + Math.cos(rad) * 2.5;
                    double pz = player.getZ() + Math.sin(rad) * 2.5;
                    server.sendParticles(ParticleTypes.FLAME, px, player.getY() + 0.5, pz, 1, 0, 0.05, 0, 0.01);
                }
            }
        }
    }

    // УКЛОНЕНИЕ (30%)
    // Враг, ослепленный аурой (метка RadianceBlindedUntil еще не истекла),
    // промахивается: его урон отменяется с шансом 30%.
    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.getSource().getEntity() instanceof LivingEntity attacker
                && attacker.getPersistentData().getLong("RadianceBlindedUntil") > attacker.level().getGameTime()
                && attacker.getRandom().nextFloat() < 0.3F) {
            event.setCanceled(true);
        }
    }

    // УПРАВЛЕНИЕ (ПКМ)
    // Вызывается когда игрок кликает правой кнопкой по предмету
    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand); // Получаем предмет

        if (!level.isClientSide) {
            // Меняем стейт на противоположный
            // Если был ВКЛ, то становится ВЫКЛ
            // Если был ВЫКЛ, то становится ВКЛ
            boolean currentlyActive = isActive(stack);
            setActive(stack, !currentlyActive);

            if (!currentlyActive) {
                // Визуальный фидбэк поверх хотбара
                Component msg = Component.literal("Radiance: ")
                        .append(Component.literal("ВКЛЮЧЕН").withStyle(ChatFormatting.GREEN));
                player.displayClientMessage(msg, true); // true - выводит над хотбаром

                // Звук включения
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.FIRECHARGE_USE, SoundSource.PLAYERS, 0.8f, 1.2f);
            } else {
                Component msg = Component.literal("Radiance: ")
                        .append(Component.literal("ВЫКЛЮЧЕН").withStyle(ChatFormatting.RED));
                player.displayClientMessage(msg, true);

                // Звук выключения
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.FIRE_EXTINGUISH, SoundSource.PLAYERS, 0.8f, 1.0f);
            }
        }

        // Возвращаем успех
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    // ДАННЫЕ ПРЕДМЕТА
    public static boolean isActive(ItemStack stack) {
        // Проверяем метку "radiance_active".

        // 1. Пытаемся достать данные
        net.minecraft.world.item.component.CustomData customData = stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);

        // 2. Если данных нет, меч считается выключенным.
        if (customData == null) return false;

        // 3. getBoolean сам вернет false, если ключа нет.
        return customData.copyTag().getBoolean("radiance_active");
    }

        public static void setActive(ItemStack stack, boolean active) {
            // Используем метод обновления компонента данных:
            net.minecraft.world.item.component.CustomData.update(net.minecraft.core.component.DataComponents.CUSTOM_DATA, stack, tag -> {
                tag.putBoolean("radiance_active", active);
                // Дублируем состояние в обратный флаг 'Disabled'
                tag.putBoolean("Disabled", !active);
            });
        }

    // ВИЗУАЛ

    // Этот метод возвращает True, если нужно добавить блеск зачарования.
    // Мы делаем это только когда меч активирован.
    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        return isActive(stack);
    }

    // Добавляем описание в тултип (инфо при наведении курсора на предмет).
    // Это помогает игроку понять, как работает оружие.
    @Override
    public void appendHoverText(@NotNull ItemStack stack, Item.@NotNull TooltipContext context,
                                @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag tooltipFlag) {
        // Заголовки золотым и желтым, пояснения серым
        tooltipComponents.add(Component.literal("Жгучая аура: ").withStyle(ChatFormatting.GOLD)
                .append(Component.literal("Наносит урон и поджигает врагов в радиусе 8 блоков").withStyle(ChatFormatting.GRAY)));

        tooltipComponents.add(Component.literal("Уклонение (30%): ").withStyle(ChatFormatting.GOLD)
                .append(Component.literal("Шанс, что ослепленный враг промахнется").withStyle(ChatFormatting.GRAY)));

        tooltipComponents.add(Component.literal("ПКМ: ").withStyle(ChatFormatting.YELLOW)
                .append(Component.literal("Переключить ауру (Вкл/Выкл)").withStyle(ChatFormatting.DARK_GRAY)));

        // Добавляем вызов базового метода для совместимости
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

 }
