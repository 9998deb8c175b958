/*
 * Grants potion effects to a player wearing pieces of this armor, and recomputes them on the
 * server on every inventory tick. inventoryTick picks a branch from this item's armor type and
 * checks that this item is in the matching equipment slot. For the chestplate it then calls
 * applyVampireBuffs and checkBloodBarrier; leggings and boots each add one effect. Effects last 40
 * or 80 ticks and are reapplied each tick, so they hold while their condition holds and wear off
 * shortly after it stops. The Blood Barrier cooldown timestamp is kept in the player's persistent
 * data between ticks, and appendHoverText builds the matching tooltip.
 */
package com.selralor.eclipsemod.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class VampireArmorItem extends ArmorItem {
    
    // Blood Barrier cooldown (30 секунд = 600 тиков)
    private static final int SHIELD_COOLDOWN = 600;
    
    public VampireArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }
    
    @Override
    public void inventoryTick(@NotNull ItemStack stack, @NotNull Level level, @NotNull Entity entity, int slotId, boolean isSelected) {
        // Effects are only added on the logical server, and only for players; the client and other
        // entities go straight to the super call.
        if (!level.isClientSide() && entity instanceof Player player) {
            
            // Нагрудник: Blood Frenzy + Blood Barrier
            if (this.type == ArmorItem.Type.CHESTPLATE) {
                ItemStack chestplate = player.getItemBySlot(EquipmentSlot.CHEST);
                // Compares item instances, not stacks, so the check passes whenever an item of
                // this exact type is worn, even when the ticking stack is a spare copy elsewhere
                // in the inventory.
                if (chestplate.getItem() == this) {
                    applyVampireBuffs(player);
                    checkBloodBarrier(player, level);
                }
            }
            
            // Поножи: Swift Hunt
            if (this.type == ArmorItem.Type.LEGGINGS) {
                ItemStack leggings = player.getItemBySlot(EquipmentSlot.LEGS);
                if (leggings.getItem() == this) {
                    player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 0, false, false, true));
                }
            }
            
            // Ботинки: Nightstep
            if (this.type == ArmorItem.Type.BOOTS) {
                ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
                if (boots.getItem() == this) {
                    player.addEffect(new MobEffectInstance(MobEffects.JUMP, 40, 0, false, false, true));
                }
            }
            
            // Полный сет: Eclipse Veins
            if (hasFullSet(player)) {
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, 0, false, false, true));
            }
        }
        
        super.inventoryTick(stack, level, entity, slotId, isSelected);
    }
    
    /**
     * Every armor slot must hold an ArmorItem whose material is the same object as
     * ModArmorMaterials.BLOODSTONE. Only the material is checked, so pieces of another class with
     * that material also count.
     */
    private boolean hasFullSet(Player player) {
        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
        ItemStack legs = player.getItemBySlot(EquipmentSlot.LEGS);
        ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
        
        return !helmet.isEmpty() && helmet.getItem() instanceof ArmorItem h && h.getMaterial() == ModArmorMaterials.BLOODSTONE &&
               !chest.isEmpty() && chest.getItem() instanceof ArmorItem c && c.getMaterial() == ModArmorMaterials.BLOODSTONE &&
               !legs.isEmpty() && legs.getItem() instanceof ArmorItem l && l.getMaterial() == ModArmorMaterials.BLOODSTONE &&
               !boots.isEmpty() && boots.getItem() instanceof ArmorItem f && f.getMaterial() == ModArmorMaterials.BLOODSTONE;
    }
    
    private void applyVampireBuffs(Player player) {
        // Fraction of max health, e.g. 4 of 20 gives 0.2.
        float healthPercent = player.getHealth() / player.getMaxHealth();
        
        // Thresholds are tried from the lowest up, so only one tier applies. At 0.2, DAMAGE_BOOST
        // gets amplifier 2, and MOVEMENT_SPEED and DIG_SPEED get amplifier 1. At 0.5 the second
        // tier applies, and anything above 0.75 adds nothing.
        if (healthPercent <= 0.25F) {
            // <25% HP
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 40, 2, false, false, true));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 1, false, false, true));
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 40, 1, false, false, true));
        } else if (healthPercent <= 0.5F) {
            // <50% HP
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 40, 1, false, false, true));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 0, false, false, true));
        } else if (healthPercent <= 0.75F) {
            // <75% HP
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 40, 0, false, false, true));
        }
    }
    
    private void checkBloodBarrier(Player player, Level level) {
        float healthPercent = player.getHealth() / player.getMaxHealth();
        // A missing key reads as 0, so the first trigger needs a game time of at least 600.
        long lastTriggerTime = player.getPersistentData().getLong("blood_barrier_cooldown");
        long currentTime = level.getGameTime();
        
        // Если HP < 15% и прошло достаточно времени с последнего срабатывания
        if (healthPercent <= 0.15F && (currentTime - lastTriggerTime) >= SHIELD_COOLDOWN) {
            // Активация Blood Barrier
            player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 80, 1, false, false, true));
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 80, 2, false, false, true));
            
            // Визуальное уведомление
            player.displayClientMessage(
                Component.literal("§c§l[Кровавый щит активирован!]"), 
                true
            );
            
            // Сохранение времени для cooldown
            player.getPersistentData().putLong("blood_barrier_cooldown", currentTime);
        }
    }
    
    @Override
    public void appendHoverText(@NotNull ItemStack stack, TooltipContext context, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag tooltipFlag) {
        if (this.type == ArmorItem.Type.CHESTPLATE) {
            tooltipComponents.add(Component.translatable("tooltip.eclipse.bloodstone_chestplate.low_hp").withStyle(ChatFormatting.DARK_RED));
            tooltipComponents.add(Component.translatable("tooltip.eclipse.bloodstone_chestplate.buffs").withStyle(ChatFormatting.RED));
        } else if (this.type == ArmorItem.Type.LEGGINGS) {
            tooltipComponents.add(Component.translatable("tooltip.eclipse.bloodstone_leggings.speed").withStyle(ChatFormatting.RED));
        } else if (this.type == ArmorItem.Type.BOOTS) {
            tooltipComponents.add(Component.translatable("tooltip.eclipse.bloodstone_boots.fall_damage").withStyle(ChatFormatting.RED));
        }
        // Added for every armor type, including helmets, which get only this line.
        tooltipComponents.add(Component.translatable("tooltip.eclipse.bloodstone_set.full_set").withStyle(ChatFormatting.GOLD));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
