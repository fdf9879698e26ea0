package net.neoforged.fml.event;

// Stand-in for the loader.
public interface IModBusEvent {
}
