package net.minecraft;

// Stand-in for the game.
public enum ChatFormatting {
    DARK_RED, BOLD, RED, GREEN, YELLOW, AQUA, DARK_GREEN
}
