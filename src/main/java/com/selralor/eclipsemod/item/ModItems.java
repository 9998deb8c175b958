/*
 * Registers the mod's items on a deferred item register, each built lazily by a supplier once the
 * register is attached to the mod event bus and the registry event runs. The holders below stay
 * unbound until then, so their get() can only be used after startup. The four armour pieces share
 * one builder, armor, which differs per piece only in the durability taken from ModArmorMaterials.
 * StartTest expects the item registry and the creative tab to list the nine items in exactly the
 * order they are registered here.
 */
package com.selralor.eclipsemod.item;

import com.selralor.eclipsemod.Eclipse;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/*
 * Предметы мода.
 *
 * Порядок тот же, что и во вкладке: ресурсы, оружие, артефакты, броня.
 */

public class ModItems {

    /**
     * Every name registered below becomes an id in the mod's namespace, so "armlet" ends up as
     * eclipse:armlet, the id StartTest looks up.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, Eclipse.MODID);

    // --- РЕСУРСЫ ---
    public static final DeferredHolder<Item, Item> RAW_BLOODSTONE = ITEMS.register("raw_bloodstone",
            () -> new Item(new Item.Properties())); // Сырой камень
    public static final DeferredHolder<Item, Item> BLOODSTONE = ITEMS.register("bloodstone",
            () -> new Item(new Item.Properties())); // Кровавый камень

    // --- ОРУЖИЕ ---
    public static final DeferredHolder<Item, Item> VAMPIRE_SWORD = ITEMS.register("vampire_sword",
            () -> new SwordItem(Tiers.NETHERITE, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.NETHERITE, 3, -2.4F))));

    // --- АРТЕФАКТЫ ---
    public static final DeferredHolder<Item, Item> ARMLET = ITEMS.register("armlet",
            () -> new ArmletItem(new Item.Properties().stacksTo(1)));
    /**
     * Uses the same netherite tier and attributes as the vampire sword (3 extra damage, -2.4
     * attack speed), so both hit alike: 1 base plus 4 from netherite plus 3 is 8 damage, which
     * StartTest checks.
     */
    public static final DeferredHolder<Item, Item> RADIANCE = ITEMS.register("radiance",
            () -> new RadianceItem(Tiers.NETHERITE, new Item.Properties().attributes(SwordItem.createAttributes(Tiers.NETHERITE, 3, -2.4F))));

    // --- БРОНЯ ---
    // Прочность берется из ModArmorMaterials (BLOODSTONE_DURABILITY)
    public static final DeferredHolder<Item, Item> BLOODSTONE_HELMET = ITEMS.register("bloodstone_helmet",
            () -> armor(ArmorItem.Type.HELMET)); //ШЛЕМ(HELMET)
    public static final DeferredHolder<Item, Item> BLOODSTONE_CHESTPLATE = ITEMS.register("bloodstone_chestplate",
            () -> armor(ArmorItem.Type.CHESTPLATE)); //НАГРУДНИК(CHESTPLATE)
    public static final DeferredHolder<Item, Item> BLOODSTONE_LEGGINGS = ITEMS.register("bloodstone_leggings",
            () -> armor(ArmorItem.Type.LEGGINGS)); //ШТАНЫ(LEGGINGS)
    public static final DeferredHolder<Item, Item> BLOODSTONE_BOOTS = ITEMS.register("bloodstone_boots",
            () -> armor(ArmorItem.Type.BOOTS)); //БОТИНКИ(BOOTS)

    /**
     * Runs inside each piece's supplier, so it is called once per piece when items register; all
     * four get the BLOODSTONE material and VampireArmorItem, and only the max durability, looked
     * up by piece type in BLOODSTONE_DURABILITY, differs.
     */
    private static Item armor(ArmorItem.Type type) {
        return new VampireArmorItem(ModArmorMaterials.BLOODSTONE, type,
                new Item.Properties().durability(ModArmorMaterials.BLOODSTONE_DURABILITY.get(type)));
    }

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
