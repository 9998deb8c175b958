// Stand-in for Mojang's serialization library (DataFixerUpper): RecordCodecBuilder, reading fields of a JSON object.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    public static final class Instance<O> {
    }

    private final Function<JsonObject, F> reader;

    public RecordCodecBuilder(Function<JsonObject, F> reader) {
        this.reader = reader;
    }

    public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function<F, R> function) {
        return new RecordCodecBuilder<>(reader.andThen(function));
    }

    /**
     * Here a codec only decodes a JSON object; the library's also encodes, through any DynamicOps.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return new MapCodec<>(builder.apply(new Instance<>()).reader);
    }
}
