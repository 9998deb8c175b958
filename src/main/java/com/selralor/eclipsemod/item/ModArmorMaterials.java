/*
 * Registers the mod's armor materials through a deferred register keyed to the mod id and defines
 * one material, bloodstone. The material is built from a per-piece protection map, enchantability,
 * an equip sound, a lazily resolved repair ingredient, one texture layer, toughness and knockback
 * resistance. Nothing is registered until register attaches the register to an event bus.
 */
package com.selralor.eclipsemod.item;

import java.util.EnumMap;
import java.util.List;

import com.selralor.eclipsemod.Eclipse;

import net.minecraft.Util;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/*
 * Материалы брони мода.
 *
 * BLOODSTONE: броня из кровавого камня.
 * - Защита: HELMET 6, CHESTPLATE 16, LEGGINGS 12, BOOTS 6.
 * - Зачаровываемость 25, звук надевания незеритовой брони,
 *   ремонт кровавым камнем, твердость 6, сопротивление отбрасыванию 0.2.
 */

public class ModArmorMaterials {

    /**
     * Entries added here are only queued; they reach the armor material registry once register
     * hooks this onto the bus.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL, Eclipse.MODID);

    /**
     * Util.make fills the map once at class load; a full set sums to 6+12+16+6 = 40 defence.
     */
    private static final EnumMap<ArmorItem.Type, Integer> BLOODSTONE_PROTECTION = Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
        map.put(ArmorItem.Type.BOOTS, 6); //БОТИНКИ(BOOTS)
        map.put(ArmorItem.Type.LEGGINGS, 12); //ШТАНЫ(LEGGINGS)
        map.put(ArmorItem.Type.CHESTPLATE, 16); //НАГРУДНИК(CHESTPLATE)
        map.put(ArmorItem.Type.HELMET, 6); //ШЛЕМ(HELMET)
    });
    /**
     * These values are package-private and are not passed to the material below.
     */
    static final EnumMap<ArmorItem.Type, Integer> BLOODSTONE_DURABILITY = Util.make(new EnumMap<>(ArmorItem.Type.class), map -> { // Прочность брони
        map.put(ArmorItem.Type.BOOTS, 52); //БОТИНКИ(BOOTS)
        map.put(ArmorItem.Type.LEGGINGS, 60); //ШТАНЫ(LEGGINGS)
        map.put(ArmorItem.Type.CHESTPLATE, 64); //НАГРУДНИК(CHESTPLATE)
        map.put(ArmorItem.Type.HELMET, 44); //ШЛЕМ(HELMET)

    });

    /**
     * The repair ingredient sits in a supplier, so ModItems.BLOODSTONE.get() runs only when the
     * ingredient is needed, not while the material is built.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> BLOODSTONE = ARMOR_MATERIALS.register("bloodstone",
            () -> new ArmorMaterial(BLOODSTONE_PROTECTION, 25, SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(ModItems.BLOODSTONE.get()),  // Что нужно для ремонта
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(Eclipse.MODID, "bloodstone"), "", false)),  // Текстура брони
                    6F, 0.2F));

    /**
     * Call this with the mod event bus; otherwise BLOODSTONE never binds to a registered value.
     */
    public static void register (IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }
}
