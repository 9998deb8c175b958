/*
 * Registers the codec of the Radiance loot modifier under the mod's id, so loot modifier data can
 * refer to it by the name add_radiance.
 */
package com.selralor.eclipsemod.loot;

import com.selralor.eclipsemod.Eclipse;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModLootModifiers {

    // 1. Создаем регистратор
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, Eclipse.MODID);

    // 2. Регистрируем по Key
    public static final Supplier<MapCodec<AddRadianceToLootModifier>> ADD_RADIANCE =
            LOOT_MODIFIER_SERIALIZERS.register("add_radiance", () -> AddRadianceToLootModifier.CODEC);

    // 3. Подключает регистратор к шине событий
    public static void register(IEventBus eventBus) {
        // Must be called with the mod event bus during mod setup; otherwise the deferred entry is
        // never registered and ADD_RADIANCE has nothing to resolve.
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }
}
