/*
 * Loot modifier that appends one Radiance item to generated loot whenever its conditions pass.
 * CODEC lets it be built from data, and codec() hands that same codec back so NeoForge can
 * serialize the modifier.
 */
package com.selralor.eclipsemod.loot;

import com.selralor.eclipsemod.Eclipse;
import com.selralor.eclipsemod.item.ModItems;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class AddRadianceToLootModifier extends LootModifier {

    /**
     * codecStart only reads the conditions list, so the modifier has no other configurable fields.
     */
    public static final MapCodec<AddRadianceToLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst ->
            codecStart(inst).apply(inst, AddRadianceToLootModifier::new));

    public AddRadianceToLootModifier(@NotNull LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(@NotNull ObjectArrayList<ItemStack> generatedLoot, @NotNull LootContext context) {

        // Logs at info level every time the modifier applies.
        Eclipse.LOGGER.info(">>> MODIFIER TRIGGERED: Adding Radiance to Loot Table! <<<");

        // Existing drops stay; a new stack of count 1 is appended to the same list, which is then
        // returned.
        generatedLoot.add(new ItemStack(ModItems.RADIANCE.get()));
        return generatedLoot;
    }

    @Override
    public @NotNull MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
