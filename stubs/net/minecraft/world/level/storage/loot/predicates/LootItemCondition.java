// Stand-in for Minecraft 1.21.1: LootItemCondition, read from JSON by its "condition" type.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

public interface LootItemCondition extends Predicate<LootContext> {
    /**
     * Only neoforge:loot_table_id is accepted here; Minecraft's codec reads any registered
     * condition type.
     */
    static LootItemCondition decode(JsonObject json) {
        String type = json.get("condition").getAsString();
        if (!type.equals("neoforge:loot_table_id")) throw new IllegalArgumentException("Unknown loot condition " + type);
        return new LootTableIdCondition(ResourceLocation.parse(json.get("loot_table_id").getAsString()));
    }
}
