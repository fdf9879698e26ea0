package net.minecraft.world.scores;

// Stand-in for the game's scoreboard objective.
public record Objective(String name) {
}
