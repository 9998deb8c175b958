/*
 * Tests what starting the game with the mod produces, plus the resource files the mod needs. It
 * compares the started Game's registries and creative tab with the holders in ModItems, swings
 * both swords at a player, checks the bloodstone armour material, and rolls two loot tables
 * through the loaded loot modifiers. The last test scans the main sources for translatable keys
 * and the item registry for item keys, then checks that en_us.json has them all and that item
 * models, their textures, override models and armour layer textures exist on disk. All paths are
 * relative, so the tests must run from the project root.
 */
package com.selralor.eclipsemod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selralor.eclipsemod.item.ModArmorMaterials;
import com.selralor.eclipsemod.item.ModItems;
import com.selralor.eclipsemod.loot.AddRadianceToLootModifier;
import host.Game;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest extends LevelTest {
    static final Path RESOURCES = Path.of("src/main/resources/assets/eclipse");
    /**
     * The same object LevelTest's startup made, since Game.start builds the game only once per
     * JVM.
     */
    static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start();
    }

    /**
     * Builds eclipse:<path>, the namespace every mod registration uses.
     */
    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(Eclipse.MODID, path);
    }

    @Test
    void startRegistersTheItemsAndFillsTheTab() {
        assertEquals("eclipse", game.modId);
        List<Item> items = Stream.of(ModItems.RAW_BLOODSTONE, ModItems.BLOODSTONE, ModItems.VAMPIRE_SWORD, ModItems.ARMLET,
                ModItems.RADIANCE, ModItems.BLOODSTONE_HELMET, ModItems.BLOODSTONE_CHESTPLATE, ModItems.BLOODSTONE_LEGGINGS,
                ModItems.BLOODSTONE_BOOTS).map(DeferredHolder::get).toList();
        // Lists are compared, not sets, so the registry must hold exactly these nine items and in
        // this registration order.
        assertEquals(items, List.copyOf(game.registry(Registries.ITEM).values()));
        assertEquals(ModItems.ARMLET.get(), game.registry(Registries.ITEM).get(id("armlet")));

        CreativeModeTab tab = game.registry(Registries.CREATIVE_MODE_TAB).get(id("vampire_tab"));
        assertSame(Eclipse.VAMPIRE_TAB.get(), tab);
        assertEquals("creativetab.eclipse.vampire_tab", tab.getDisplayName().getString());
        // The tab must sit right after the vanilla combat tab and nothing else.
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());
        assertTrue(tab.getIconItem().is(ModItems.VAMPIRE_SWORD.get()));
        // The tab's display items must follow the same order as the registry.
        assertEquals(items, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());

        // assertSame requires the very codec instance the loot modifier class exposes to be the
        // one registered under add_radiance.
        assertSame(AddRadianceToLootModifier.CODEC, game.registry(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).get(id("add_radiance")));
        assertSame(ModArmorMaterials.BLOODSTONE.get(), game.registry(Registries.ARMOR_MATERIAL).get(id("bloodstone")));
    }

    @Test
    void swordsHitLikeNetheriteSwords() {
        Player target = new Player(level);
        for (DeferredHolder<Item, Item> sword : List.of(ModItems.VAMPIRE_SWORD, ModItems.RADIANCE)) {
            hold(sword);
            target.invulnerableTime = 0;
            target.setHealth(20f);
            player.attack(target);
            // 1 base damage plus 4 from netherite plus 3 from the item's attributes is 8, so 20
            // health drops to 12; resetting invulnerableTime and health lets each sword start from
            // the same state.
            assertEquals(12f, target.getHealth());
        }
    }

    @Test
    void bloodstoneArmourMaterial() {
        ArmorMaterial material = ModArmorMaterials.BLOODSTONE.get();
        // Map equality means no piece type other than these four may have a defense value.
        assertEquals(Map.of(ArmorItem.Type.HELMET, 6, ArmorItem.Type.CHESTPLATE, 16, ArmorItem.Type.LEGGINGS, 12, ArmorItem.Type.BOOTS, 6),
                material.defense());
        assertEquals(25, material.enchantmentValue());
        assertEquals(SoundEvents.ARMOR_EQUIP_NETHERITE, material.equipSound());
        // A single undyed layer named eclipse:bloodstone; its two texture files are checked in the
        // last test.
        assertEquals(List.of(new ArmorMaterial.Layer(id("bloodstone"), "", false)), material.layers());
        assertEquals(6f, material.toughness());
        assertEquals(0.2f, material.knockbackResistance());

        Item helmet = ModItems.BLOODSTONE_HELMET.get();
        assertTrue(helmet.isValidRepairItem(new ItemStack(helmet), new ItemStack(ModItems.BLOODSTONE.get())));
        assertFalse(helmet.isValidRepairItem(new ItemStack(helmet), new ItemStack(ModItems.RAW_BLOODSTONE.get())));
    }

    @Test
    void radianceIsAddedToNetherFortressChestsOnly() {
        ItemStack bloodstone = new ItemStack(ModItems.BLOODSTONE.get());
        // rollLoot passes the given list straight to the modifiers without rolling the table, so
        // for the nether fortress chest the original stack stays first and one Radiance is
        // appended, while the dungeon chest comes back unchanged.
        List<ItemStack> loot = game.rollLoot(ResourceLocation.parse("minecraft:chests/nether_bridge"), List.of(bloodstone));
        assertEquals(2, loot.size());
        assertSame(bloodstone, loot.get(0));
        assertTrue(loot.get(1).is(ModItems.RADIANCE.get()));
        assertEquals(List.of(bloodstone), game.rollLoot(ResourceLocation.parse("minecraft:chests/simple_dungeon"), List.of(bloodstone)));
    }

    static JsonObject json(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /**
     * Maps an id onto the resource tree: folder models and eclipse:item/armlet give
     * src/main/resources/assets/eclipse/models/item/armlet.json; the failure message is that path.
     */
    static void assertResource(String folder, String id, String extension) {
        ResourceLocation location = ResourceLocation.parse(id);
        Path file = Path.of("src/main/resources/assets", location.namespace(), folder, location.path() + extension);
        assertTrue(Files.exists(file), file.toString());
    }

    @Test
    void everyKeyModelAndTextureIsShipped() throws Exception {
        Set<String> keys = new TreeSet<>();
        // Only literal keys passed straight to translatable("...") are found; a key built at run
        // time, or with a space before the quote, is missed.
        Pattern translatable = Pattern.compile("translatable\\(\"([^\"]+)\"\\)");
        try (Stream<Path> sources = Files.walk(Path.of("src/main/java"))) {
            for (Path source : sources.filter(Files::isRegularFile).toList()) {
                Matcher matcher = translatable.matcher(Files.readString(source));
                while (matcher.find()) keys.add(matcher.group(1));
            }
        }
        // Each registered item needs a name key item.<namespace>.<path> and a model file at
        // models/item/<path>.json.
        for (ResourceLocation item : game.registry(Registries.ITEM).keySet()) {
            keys.add("item." + item.namespace() + "." + item.path());
            assertResource("models", item.namespace() + ":item/" + item.path(), ".json");
        }
        // The TreeSet drops duplicates, so this counts distinct keys; adding a key in code or a
        // new item changes the count.
        assertEquals(19, keys.size());
        JsonObject lang = json(RESOURCES.resolve("lang/en_us.json"));
        keys.forEach(key -> assertTrue(lang.has(key), key));

        // Every file in models/item is checked, whether or not an item registers it.
        try (Stream<Path> models = Files.list(RESOURCES.resolve("models/item"))) {
            for (Path model : models.toList()) {
                JsonObject json = json(model);
                // Each model here must have a textures object; a model without one throws at this
                // line.
                json.getAsJsonObject("textures").entrySet().forEach(texture -> assertResource("textures", texture.getValue().getAsString(), ".png"));
                // Each override's target model must also exist as a file.
                if (json.has("overrides")) {
                    for (JsonElement override : json.getAsJsonArray("overrides")) {
                        assertResource("models", override.getAsJsonObject().get("model").getAsString(), ".json");
                    }
                }
            }
        }
        // Armour draws from two textures per layer, layer_1 for helmet, chestplate and boots and
        // layer_2 for leggings, so both must exist.
        for (ArmorMaterial.Layer layer : ModArmorMaterials.BLOODSTONE.get().layers()) {
            assertResource("textures", layer.assetName().namespace() + ":models/armor/" + layer.assetName().path() + "_layer_1", ".png");
            assertResource("textures", layer.assetName().namespace() + ":models/armor/" + layer.assetName().path() + "_layer_2", ".png");
        }
    }
}
