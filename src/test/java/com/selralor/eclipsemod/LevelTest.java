/*
 * Shared base for the item tests, giving each test a server level and a player in it, while the
 * game itself starts only once per JVM. hold places an item in the player's selected slot, tick
 * advances the level a given number of times, and the static helpers read a stack's custom data, a
 * model property and its tooltip lines as plain strings.
 */
package com.selralor.eclipsemod;

import java.util.ArrayList;
import java.util.List;

import host.Game;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.BeforeAll;

// A player in a fresh level of the started game.
abstract class LevelTest {
    /**
     * JUnit creates a new test-class instance per test method by default, so these fields give
     * every test its own level and player.
     */
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level);

    @BeforeAll
    static void startGame() throws Exception {
        Game.start();
    }

    ItemStack hold(DeferredHolder<Item, Item> item) {
        ItemStack stack = new ItemStack(item.get());
        // Replaces whatever occupies the selected slot and returns the stack it placed, so a test
        // can later read that stack's data.
        player.getInventory().setItem(player.getInventory().selected, stack);
        return stack;
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    static CompoundTag data(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        // Missing custom data gives an empty tag, so every flag reads false; copyTag returns a
        // copy, so edits to the result never reach the stack.
        return data == null ? new CompoundTag() : data.copyTag();
    }

    static float property(ItemStack stack, String name) {
        // Looks the property up under the mod's namespace and calls it with no level or entity and
        // seed 0, as a model with no context would.
        return ItemProperties.getProperty(stack, ResourceLocation.fromNamespaceAndPath(Eclipse.MODID, name)).call(stack, null, null, 0);
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Uses the empty tooltip context and the normal flag, and since only the item's own hover
        // text is asked for, the item name and attribute lines are not in the result.
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
