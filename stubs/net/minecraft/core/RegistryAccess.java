package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceKey;

// Stand-in for the game.
public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // Unknown keys get a new empty registry; the game throws instead.
        return (Registry<T>) registries.computeIfAbsent(key, k -> new Registry<>((ResourceKey<Registry<Object>>) k));
    }

    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<T> registry = registryOrThrow(key);
        return entryKey -> Optional.ofNullable(registry.get(entryKey.location()))
                .map(value -> new Holder.Reference<>(entryKey, value));
    }
}
