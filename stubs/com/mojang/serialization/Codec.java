// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.function.Function;

/**
 * Plain functions, with no DynamicOps or DataResult.
 */
public record Codec<A>(Function<Object, A> decode, Function<A, Object> encode) {
    public <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return new Codec<>(saved -> to.apply(decode.apply(saved)), value -> encode.apply(from.apply(value)));
    }
}
