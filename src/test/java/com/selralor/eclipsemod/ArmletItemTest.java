/*
 * Tests the armlet's on/off toggle through use, its upkeep while the level ticks, and its shutdown
 * once no armlet is left in the inventory. Each test gets a new level and player from LevelTest,
 * holds an armlet in the selected slot and advances time with tick. The on state is read two ways:
 * ArmletItem.isArmletActive for the player, and the armlet_visual_active flag in a stack's custom
 * data, which the carried armlet stacks mirror. Health is asserted after each step because
 * switching on and off changes the player's maximum health.
 */
package com.selralor.eclipsemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.selralor.eclipsemod.item.ArmletItem;
import com.selralor.eclipsemod.item.ModItems;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class ArmletItemTest extends LevelTest {
    final Item armlet = ModItems.ARMLET.get();

    /**
     * Reads a copy of the stack's custom data; a stack with no data, or data without this key,
     * reads as false.
     */
    boolean visual(ItemStack stack) {
        return data(stack).getBoolean("armlet_visual_active");
    }

    @Test
    void useTurnsArmletOnAndOff() {
        ItemStack stack = hold(ModItems.ARMLET);
        // On the server, use answers CONSUME and applies everything at once: the growl sound, an
        // overlay (action bar) message, health boost at amplifier 2 and health raised from 20 to
        // 30.
        assertEquals(InteractionResult.CONSUME, armlet.use(level, player, InteractionHand.MAIN_HAND).result());
        assertTrue(ArmletItem.isArmletActive(player));
        assertTrue(visual(stack));
        assertEquals(List.of(SoundEvents.ENDER_DRAGON_GROWL), level.sounds);
        assertEquals("message.eclipse.armlet.on", player.lastMessage.getString());
        assertTrue(player.lastMessageOverlay);
        assertEquals(2, player.getEffect(MobEffects.HEALTH_BOOST).getAmplifier());
        assertEquals(30f, player.getHealth());

        tick(1);
        assertNotNull(player.getEffect(MobEffects.DAMAGE_BOOST));
        // The second use switches off: the extinguish sound becomes the second recorded sound and
        // all three effects are removed.
        armlet.use(level, player, InteractionHand.MAIN_HAND);
        assertFalse(ArmletItem.isArmletActive(player));
        assertFalse(visual(stack));
        assertEquals(SoundEvents.FIRE_EXTINGUISH, level.sounds.get(1));
        assertEquals("message.eclipse.armlet.off", player.lastMessage.getString());
        assertNull(player.getEffect(MobEffects.HEALTH_BOOST));
        assertNull(player.getEffect(MobEffects.DAMAGE_BOOST));
        assertNull(player.getEffect(MobEffects.MOVEMENT_SPEED));
        assertEquals(10f, player.getHealth()); // 30 падает до 20, затем минус 10
    }

    @Test
    void useChangesNothingOnClientOrForDeadPlayer() {
        hold(ModItems.ARMLET);
        Level client = new Level(true);
        // On a client level use still answers SUCCESS but changes no state and records no sound;
        // only the server side acts.
        assertEquals(InteractionResult.SUCCESS, armlet.use(client, player, InteractionHand.MAIN_HAND).result());
        assertFalse(ArmletItem.isArmletActive(player));
        assertTrue(client.sounds.isEmpty());

        // A player at 0 health gets FAIL, no toggle and not even a message.
        player.setHealth(0);
        assertEquals(InteractionResult.FAIL, armlet.use(level, player, InteractionHand.MAIN_HAND).result());
        assertFalse(ArmletItem.isArmletActive(player));
        assertNull(player.lastMessage);
    }

    @Test
    void tickKeepsEffectsChargesHealthAndTurnsOffWithoutArmlet() {
        hold(ModItems.ARMLET);
        ItemStack second = new ItemStack(armlet);
        // A second armlet in slot 5 lets the test show that a carried but unheld armlet also gets
        // the visual flag.
        player.getInventory().setItem(5, second);
        armlet.use(level, player, InteractionHand.MAIN_HAND);
        // Health goes from 30 to 25 over 100 ticks, an average of 1 health per 20 ticks drained
        // while on.
        tick(100);
        assertEquals(25f, player.getHealth());
        assertTrue(visual(second));
        assertEquals(2, player.getEffect(MobEffects.HEALTH_BOOST).getAmplifier());
        assertEquals(1, player.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        assertEquals(0, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());

        // Starting at 1.5, 40 ticks would take 2 health at that rate, yet health stops at 1, so
        // the drain never takes the player below 1.
        player.setHealth(1.5f);
        tick(40);
        assertEquals(1f, player.getHealth());

        // With both armlets removed, a single tick is enough for the upkeep to notice and switch
        // off.
        player.getInventory().setItem(0, ItemStack.EMPTY);
        player.getInventory().setItem(5, ItemStack.EMPTY);
        tick(1);
        assertFalse(ArmletItem.isArmletActive(player));
        assertNull(player.getEffect(MobEffects.HEALTH_BOOST));
    }

    @Test
    void droppingTheLastArmletTurnsItOff() {
        ItemStack kept = new ItemStack(armlet);
        player.getInventory().setItem(5, kept);
        ItemStack dropped = hold(ModItems.ARMLET);
        armlet.use(level, player, InteractionHand.MAIN_HAND);
        tick(1);

        // Dropping the held armlet empties slot 0 and clears the dropped stack's flag, while the
        // armlet left in slot 5 keeps the player on.
        assertTrue(player.drop());
        assertSame(ItemStack.EMPTY, player.getInventory().getItem(0));
        assertFalse(visual(dropped));
        assertTrue(ArmletItem.isArmletActive(player));
        assertTrue(visual(kept));

        // Selecting slot 5 and dropping the last armlet switches off at once, without waiting for
        // a tick, and strength goes with it.
        player.getInventory().selected = 5;
        assertTrue(player.drop());
        assertFalse(ArmletItem.isArmletActive(player));
        assertFalse(visual(kept));
        assertNull(player.getEffect(MobEffects.DAMAGE_BOOST));
    }

    @Test
    void repairTooltipAndModelFollowTheStack() {
        ItemStack stack = hold(ModItems.ARMLET);
        // Only refined bloodstone repairs it; the raw ore is refused.
        assertTrue(armlet.isValidRepairItem(stack, new ItemStack(ModItems.BLOODSTONE.get())));
        assertFalse(armlet.isValidRepairItem(stack, new ItemStack(ModItems.RAW_BLOODSTONE.get())));
        assertEquals(List.of("tooltip.eclipse.armlet.off"), tooltip(stack));
        // The armlet_active model property reads 0 off and 1 on, following the same state as the
        // tooltip key.
        assertEquals(0f, property(stack, "armlet_active"));

        armlet.use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(List.of("tooltip.eclipse.armlet.on"), tooltip(stack));
        assertEquals(1f, property(stack, "armlet_active"));
    }
}
