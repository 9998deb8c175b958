// Stand-in for Minecraft 1.21.1: Tiers.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    NETHERITE;

    @Override
    public float getAttackDamageBonus() {
        return 4.0F;
    }
}
