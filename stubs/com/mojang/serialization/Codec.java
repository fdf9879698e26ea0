package com.mojang.serialization;

// Stand-in for the codec library: the codec handed to an attachment; nothing is saved here.
public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
}
