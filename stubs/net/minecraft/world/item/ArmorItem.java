// Stand-in for Minecraft 1.21.1: ArmorItem, repaired with its material's ingredient.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    /**
     * Lacks Minecraft's BODY type, which is used for animal armour.
     */
    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }

    protected final Type type;
    private final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public Holder<ArmorMaterial> getMaterial() {
        return material;
    }

    @Override
    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
        return material.value().repairIngredient().get().test(repair);
    }
}
