// Stand-in for DataFixerUpper's Codec, which is not served here: only the constant the mod names.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * This STRING has no encode or decode, unlike the library's string codec.
     */
    Codec<String> STRING = new Codec<>() { };
}
