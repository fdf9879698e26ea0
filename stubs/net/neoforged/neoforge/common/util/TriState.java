package net.neoforged.neoforge.common.util;

// Stand-in for the loader's yes, no, or leave it to the game.
public enum TriState {
    TRUE, DEFAULT, FALSE
}
