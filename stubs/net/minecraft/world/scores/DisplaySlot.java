package net.minecraft.world.scores;

// Stand-in for the game.
public enum DisplaySlot {
    LIST
}
