// Stand-in for Minecraft 1.21.1: MobEffects.
package net.minecraft.world.effect;

public enum MobEffects { MOVEMENT_SPEED, DIG_SPEED, DAMAGE_BOOST, JUMP, DAMAGE_RESISTANCE, WEAKNESS, HEALTH_BOOST, ABSORPTION }
