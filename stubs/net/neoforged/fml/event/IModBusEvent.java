package net.neoforged.fml.event;

// Stand-in for the loader's mark of an event that is posted on the mod bus.
public interface IModBusEvent {
}
