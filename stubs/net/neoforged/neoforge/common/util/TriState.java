package net.neoforged.neoforge.common.util;

// Stand-in for the loader.
public enum TriState {
    TRUE, DEFAULT, FALSE
}
