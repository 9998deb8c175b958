// Stand-in for Mojang's serialization library (DataFixerUpper): MapCodec, decoding a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;

public final class MapCodec<A> {
    private final Function<JsonObject, A> decoder;

    public MapCodec(Function<JsonObject, A> decoder) {
        this.decoder = decoder;
    }

    public A decode(JsonObject json) {
        return decoder.apply(json);
    }
}
