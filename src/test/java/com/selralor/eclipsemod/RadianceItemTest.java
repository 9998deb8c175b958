/*
 * Tests the Radiance sword's aura, switched by use and, while on and held in either hand, burning
 * hostile entities in range on a fixed cycle. The state sits in the stack's custom data as
 * radiance_active with an opposite Disabled flag, and is also seen through the off model property
 * and the enchantment glint. A local Monster class marks entities as Enemy so the aura has
 * targets, while a second player is left alone. The last test measures how often a blinded enemy's
 * attacks on the player are cancelled.
 */
package com.selralor.eclipsemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.selralor.eclipsemod.item.ModItems;
import com.selralor.eclipsemod.item.RadianceItem;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class RadianceItemTest extends LevelTest {
    final Item radiance = ModItems.RADIANCE.get();

    /**
     * A bare living entity marked as Enemy, placed on the x axis so its distance from the origin
     * is simply x.
     */
    static class Monster extends LivingEntity implements Enemy {
        Monster(Level level, double x) {
            super(level);
            setPos(x, 0, 0);
        }
    }

    @Test
    void useTogglesAuraWithMessageSoundGlintAndModel() {
        ItemStack stack = hold(ModItems.RADIANCE);
        // A fresh stack with no custom data already reads as off.
        assertEquals(1f, property(stack, "off"));

        radiance.use(level, player, InteractionHand.MAIN_HAND);
        CompoundTag tag = data(stack);
        assertTrue(tag.getBoolean("radiance_active"));
        assertFalse(tag.getBoolean("Disabled"));
        // Unlike the armlet, the messages are literal text rather than translation keys.
        assertEquals("Radiance: ВКЛЮЧЕН", player.lastMessage.getString());
        assertTrue(radiance.isFoil(stack));
        assertEquals(0f, property(stack, "off"));

        radiance.use(level, player, InteractionHand.MAIN_HAND);
        tag = data(stack);
        assertFalse(tag.getBoolean("radiance_active"));
        assertTrue(tag.getBoolean("Disabled"));
        assertEquals("Radiance: ВЫКЛЮЧЕН", player.lastMessage.getString());
        assertFalse(radiance.isFoil(stack));
        assertEquals(1f, property(stack, "off"));
        assertEquals(List.of(SoundEvents.FIRECHARGE_USE, SoundEvents.FIRE_EXTINGUISH), level.sounds);
    }

    @Test
    void auraBurnsEnemiesInRangeOnlyWhileOnAndHeld() {
        ItemStack stack = hold(ModItems.RADIANCE);
        RadianceItem.setActive(stack, true);
        Monster near = new Monster(level, 5);
        Monster far = new Monster(level, 12);
        Player bystander = new Player(level);
        // The aura works on a 20-tick cycle: after 19 ticks the nearby monster still has 20
        // health, and the 20th tick takes 3.
        tick(19);
        assertEquals(20f, near.getHealth());

        tick(1);
        assertEquals(17f, near.getHealth());
        // The hit sets 40 fire ticks and stores 60 as the blind end, which is 40 ticks past the
        // hit at level tick 20.
        assertEquals(40, near.getRemainingFireTicks());
        assertNotNull(near.getEffect(MobEffects.WEAKNESS));
        assertEquals(60, near.getPersistentData().getLong("RadianceBlindedUntil"));
        // Twelve flame particles in the whole level after the one pulse.
        assertEquals(12, level.particles.stream().filter(ParticleTypes.FLAME::equals).count());
        // The monster at 12 is untouched while the one at 5 is hit, so the aura's reach lies
        // between the two.
        assertEquals(20f, far.getHealth());
        assertEquals(0, far.getRemainingFireTicks());
        assertEquals(20f, bystander.getHealth());

        tick(20);
        assertEquals(14f, near.getHealth());

        // Moving the sword to the off hand still counts as held: the next pulse takes the monster
        // from 14 to 11.
        Inventory inventory = player.getInventory();
        inventory.setItem(0, ItemStack.EMPTY);
        inventory.setItem(Inventory.SLOT_OFFHAND, stack);
        tick(20);
        assertEquals(11f, near.getHealth());

        inventory.setItem(Inventory.SLOT_OFFHAND, ItemStack.EMPTY);
        // Slot 10 is neither hand, so the pulse at the next cycle does nothing.
        inventory.setItem(10, stack);
        tick(20);
        assertEquals(11f, near.getHealth());

        inventory.setItem(10, ItemStack.EMPTY);
        inventory.setItem(0, stack);
        // Back in the main hand but switched off, so again no damage.
        RadianceItem.setActive(stack, false);
        tick(20);
        assertEquals(11f, near.getHealth());
    }

    @Test
    void blindedEnemyMissesAboutThirtyPercentOfItsAttacks() {
        ItemStack stack = hold(ModItems.RADIANCE);
        RadianceItem.setActive(stack, true);
        Monster monster = new Monster(level, 5);
        tick(100);
        // 100 ticks give five pulses of 3 each, taking the monster from 20 to 5.
        assertEquals(5f, monster.getHealth()); // аура самого игрока не отменяется

        int misses = 0;
        for (int i = 0; i < 1000; i++) {
            // Cleared before each hit so the invulnerability left by the previous call cannot make
            // hurt return false, which would be counted as a miss.
            player.invulnerableTime = 0;
            if (!player.hurt(level.damageSources().mobAttack(monster), 0f)) misses++;
        }
        // A 30 percent miss chance over 1000 attacks gives about 300 misses; the band from 250 to
        // 350 leaves room for chance.
        assertTrue(misses > 250 && misses < 350, "misses: " + misses);

        RadianceItem.setActive(stack, false);
        // The last pulse was at tick 100 with a blind end of 140; 41 more ticks reach 141, past
        // it, so every attack now lands.
        tick(41);
        for (int i = 0; i < 100; i++) {
            player.invulnerableTime = 0;
            assertTrue(player.hurt(level.damageSources().mobAttack(monster), 0f));
        }
    }
}
