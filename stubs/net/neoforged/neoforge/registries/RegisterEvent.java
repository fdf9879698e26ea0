package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

// Stand-in for the loader.
public class RegisterEvent extends Event implements IModBusEvent {
    private final RegistryAccess registries;

    public RegisterEvent(RegistryAccess registries) {
        this.registries = registries;
    }

    /**
     * Gives any key's registry; NeoForge's event gives only its own, else null.
     */
    public <T> Registry<T> getRegistry(ResourceKey<? extends Registry<T>> key) {
        return registries.registryOrThrow(key);
    }
}
