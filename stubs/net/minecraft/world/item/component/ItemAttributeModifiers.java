// Stand-in for Minecraft 1.21.1: ItemAttributeModifiers, the attack damage and speed an item adds.
package net.minecraft.world.item.component;

public record ItemAttributeModifiers(float attackDamage, float attackSpeed) {
}
