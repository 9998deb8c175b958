/*
 * Tests the bloodstone armour's effects, which come only from worn slots and are refreshed as the
 * level ticks. The chestplate gives stronger strength, then speed and haste, as health drops, and
 * a blood barrier at low health no more than once in 600 ticks. Helmet, leggings and boots
 * together give speed and jump, and adding the chestplate brings resistance. Tooltips are compared
 * as lists of translation keys per piece.
 */
package com.selralor.eclipsemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.selralor.eclipsemod.item.ModItems;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

class VampireArmorItemTest extends LevelTest {
    void wear(EquipmentSlot slot, DeferredHolder<Item, Item> piece) {
        player.setItemSlot(slot, new ItemStack(piece.get()));
    }

    /**
     * Gives -1 when the effect is absent, else its amplifier, so absence and level I (0) compare
     * as plain numbers.
     */
    int amplifier(MobEffects effect) {
        return player.getEffect(effect) == null ? -1 : player.getEffect(effect).getAmplifier();
    }

    @Test
    void chestplateFrenzyGrowsAsHealthFalls() {
        wear(EquipmentSlot.CHEST, ModItems.BLOODSTONE_CHESTPLATE);
        tick(1);
        // At full 20 health the chestplate gives no strength.
        assertEquals(-1, amplifier(MobEffects.DAMAGE_BOOST));
        player.setHealth(14);
        tick(1);
        assertEquals(0, amplifier(MobEffects.DAMAGE_BOOST));
        assertEquals(-1, amplifier(MobEffects.MOVEMENT_SPEED));
        player.setHealth(8);
        tick(1);
        assertEquals(1, amplifier(MobEffects.DAMAGE_BOOST));
        assertEquals(0, amplifier(MobEffects.MOVEMENT_SPEED));
        player.setHealth(4);
        tick(1);
        assertEquals(2, amplifier(MobEffects.DAMAGE_BOOST));
        assertEquals(1, amplifier(MobEffects.MOVEMENT_SPEED));
        assertEquals(1, amplifier(MobEffects.DIG_SPEED));
    }

    @Test
    void bloodBarrierTriggersAtLowHealthOnceInSixHundredTicks() {
        wear(EquipmentSlot.CHEST, ModItems.BLOODSTONE_CHESTPLATE);
        // Health drops to 3 only after 599 ticks, so the barrier is seen firing on the 600th.
        tick(599);
        player.setHealth(3);
        tick(1);
        // The barrier gives absorption II and resistance III together with its chat message.
        assertEquals(1, amplifier(MobEffects.ABSORPTION));
        assertEquals(2, amplifier(MobEffects.DAMAGE_RESISTANCE));
        assertEquals("§c§l[Кровавый щит активирован!]", player.lastMessage.getString());

        player.lastMessage = null;
        // 100 ticks later absorption has gone and no second barrier or message came, though health
        // is still 3; 500 more reach tick 1200, 600 after the first, and it fires again.
        tick(100);
        assertEquals(-1, amplifier(MobEffects.ABSORPTION));
        assertNull(player.lastMessage);
        tick(500);
        assertEquals(1, amplifier(MobEffects.ABSORPTION));
    }

    @Test
    void leggingsBootsAndFullSet() {
        wear(EquipmentSlot.HEAD, ModItems.BLOODSTONE_HELMET);
        wear(EquipmentSlot.LEGS, ModItems.BLOODSTONE_LEGGINGS);
        wear(EquipmentSlot.FEET, ModItems.BLOODSTONE_BOOTS);
        tick(1);
        // Without the chestplate there is no resistance, so the set bonus needs all four pieces.
        assertEquals(0, amplifier(MobEffects.MOVEMENT_SPEED));
        assertEquals(0, amplifier(MobEffects.JUMP));
        assertEquals(-1, amplifier(MobEffects.DAMAGE_RESISTANCE));

        wear(EquipmentSlot.CHEST, ModItems.BLOODSTONE_CHESTPLATE);
        tick(1);
        assertEquals(0, amplifier(MobEffects.DAMAGE_RESISTANCE));
    }

    @Test
    void chestplateCarriedButNotWornGivesNothing() {
        // Slot 3 is a plain inventory slot, so even at 2 health for 600 ticks neither frenzy nor
        // barrier applies.
        player.getInventory().setItem(3, new ItemStack(ModItems.BLOODSTONE_CHESTPLATE.get()));
        player.setHealth(2);
        tick(600);
        assertEquals(-1, amplifier(MobEffects.DAMAGE_BOOST));
        assertEquals(-1, amplifier(MobEffects.ABSORPTION));
    }

    @Test
    void tooltipFollowsThePiece() {
        String fullSet = "tooltip.eclipse.bloodstone_set.full_set";
        // Every piece ends with the shared full-set line, and the helmet has that line only.
        assertEquals(List.of("tooltip.eclipse.bloodstone_chestplate.low_hp", "tooltip.eclipse.bloodstone_chestplate.buffs", fullSet),
                tooltip(new ItemStack(ModItems.BLOODSTONE_CHESTPLATE.get())));
        assertEquals(List.of("tooltip.eclipse.bloodstone_leggings.speed", fullSet), tooltip(new ItemStack(ModItems.BLOODSTONE_LEGGINGS.get())));
        assertEquals(List.of("tooltip.eclipse.bloodstone_boots.fall_damage", fullSet), tooltip(new ItemStack(ModItems.BLOODSTONE_BOOTS.get())));
        assertEquals(List.of(fullSet), tooltip(new ItemStack(ModItems.BLOODSTONE_HELMET.get())));
    }
}
