// Stand-in for NeoForge 21.1's loader (FML) and the game's start: loads the mod, fills the registries and the creative tabs, rolls loot.
package host;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Game {
    private static Game instance;
    public final String modId;
    private final Map<ResourceKey<?>, Map<ResourceLocation, Object>> registries = new LinkedHashMap<>();
    private final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();

    // Starts the game with the mod once in a JVM.
    public static synchronized Game start() throws Exception {
        if (instance == null) instance = new Game();
        return instance;
    }

    private Game() throws Exception {
        URL toml = resource("META-INF/neoforge.mods.toml");
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(read(toml));
        if (!id.find()) throw new IllegalStateException("neoforge.mods.toml names no modId");
        modId = id.group(1);

        List<Class<?>> classes = new ArrayList<>();
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Game.class.getClassLoader()));
            }
        }
        Class<?> modClass = classes.stream()
                .filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));

        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Only subscribers listing the client side are registered, as a client would do; a
            // dedicated server takes the server-side ones instead.
            if (subscriber == null || !subscriber.modid().equals(modId) || !List.of(subscriber.value()).contains(Dist.CLIENT)) continue;
            boolean modEvents = Arrays.stream(type.getMethods()).filter(method -> method.isAnnotationPresent(SubscribeEvent.class))
                    .allMatch(method -> IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]));
            (modEvents ? modBus : NeoForge.EVENT_BUS).register(type);
        }

        // Only these four registries get a RegisterEvent, in this order, whereas the game posts
        // one for each of its registries.
        for (ResourceKey<?> key : List.of(Registries.ARMOR_MATERIAL, Registries.ITEM, Registries.CREATIVE_MODE_TAB,
                NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)) {
            registries.put(key, new LinkedHashMap<>());
            modBus.post(new RegisterEvent(key, registries.get(key)));
        }
        NeoForge.EVENT_BUS.start();
        // Client setup is the only lifecycle event posted, while the loader also posts common
        // setup and other lifecycle events.
        modBus.post(new FMLClientSetupEvent());
        registry(Registries.CREATIVE_MODE_TAB).values().forEach(CreativeModeTab::buildContents);

        for (URL list : Collections.list(Game.class.getClassLoader().getResources("data/neoforge/loot_modifiers/global_loot_modifiers.json"))) {
            for (JsonElement entry : JsonParser.parseString(read(list)).getAsJsonObject().getAsJsonArray("entries")) {
                ResourceLocation modifier = ResourceLocation.parse(entry.getAsString());
                JsonObject json = JsonParser.parseString(read(resource("data/" + modifier.namespace() + "/loot_modifiers/" + modifier.path() + ".json"))).getAsJsonObject();
                lootModifiers.add(registry(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).get(ResourceLocation.parse(json.get("type").getAsString())).decode(json));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Map<ResourceLocation, T> registry(ResourceKey<T> key) {
        return (Map<ResourceLocation, T>) (Map<ResourceLocation, ?>) registries.get(key);
    }

    // The roll of a loot table: the stacks it generated, passed through every loaded loot modifier.
    public List<ItemStack> rollLoot(ResourceLocation table, List<ItemStack> generated) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>(generated);
        // The context carries only the table id, unlike the game's, which also holds the level,
        // loot parameters and random source.
        LootContext context = new LootContext(table);
        for (IGlobalLootModifier modifier : lootModifiers) loot = modifier.apply(loot, context);
        return loot;
    }

    private String id(ItemStack stack) {
        Item item = stack.getItem();
        return registry(Registries.ITEM).entrySet().stream().filter(entry -> entry.getValue() == item)
                .map(entry -> entry.getKey().toString()).findFirst().orElse("?");
    }

    private static URL resource(String name) {
        return Objects.requireNonNull(Game.class.getClassLoader().getResource(name), name);
    }

    private static String read(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void main(String[] args) throws Exception {
        Game game = start();
        System.out.println("Mod: " + game.modId);
        game.registries.forEach((key, entries) -> System.out.println("Registry " + key.location() + ": " + entries.keySet()));
        game.registry(Registries.CREATIVE_MODE_TAB).forEach((id, tab) -> System.out.println("Tab " + id
                + ": title " + tab.getDisplayName().getString()
                + ", after " + tab.getTabsBefore().stream().map(ResourceKey::location).toList()
                + ", icon " + game.id(tab.getIconItem())
                + ", items " + tab.getDisplayItems().stream().map(game::id).toList()));
        ResourceLocation chest = ResourceLocation.parse("minecraft:chests/nether_bridge");
        System.out.println("Loot of " + chest + ": " + game.rollLoot(chest, List.of()).stream().map(game::id).toList());
    }
}
