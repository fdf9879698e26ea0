package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

// Stand-in for the game.
public interface HolderLookup {
    interface RegistryLookup<T> {
        Optional<Holder.Reference<T>> get(ResourceKey<T> key);
    }
}
