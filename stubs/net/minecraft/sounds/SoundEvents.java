// Stand-in for Minecraft 1.21.1: SoundEvents.
package net.minecraft.sounds;

public enum SoundEvents { ARMOR_EQUIP_NETHERITE, ENDER_DRAGON_GROWL, FIRE_EXTINGUISH, FIRECHARGE_USE }
