// Stand-in for Minecraft 1.21.1: EquipmentSlot, the armour slots in the inventory's order.
package net.minecraft.world.entity;

public enum EquipmentSlot { FEET, LEGS, CHEST, HEAD }
