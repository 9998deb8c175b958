// Stand-in for Minecraft 1.21.1: CompoundTag, named values with the game's defaults for a missing key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public boolean getBoolean(String key) {
        return tags.get(key) instanceof Boolean value && value;
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, value);
    }

    /**
     * Only values stored with putLong read back here; the game's tag reads any number, booleans
     * included, as a long.
     */
    public long getLong(String key) {
        return tags.get(key) instanceof Long value ? value : 0L;
    }

    public void putLong(String key, long value) {
        tags.put(key, value);
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }
}
