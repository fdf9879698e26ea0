package net.minecraft;

// Stand-in for the game's chat formatting codes.
public enum ChatFormatting {
    DARK_RED, BOLD, RED, GREEN, YELLOW, AQUA, DARK_GREEN
}
