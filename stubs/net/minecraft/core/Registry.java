package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

// Stand-in for the game.
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public T get(ResourceLocation name) {
        return entries.get(name);
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation name, T value) {
        // Overwrites a duplicate name here; the game's registry rejects duplicates.
        registry.entries.put(name, value);
        return value;
    }
}
