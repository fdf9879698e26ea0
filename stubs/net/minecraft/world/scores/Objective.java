package net.minecraft.world.scores;

// Stand-in for the game.
public record Objective(String name) {
}
