package net.minecraft.world.scores;

// Stand-in for the game.
public interface ScoreHolder {
    String getScoreboardName();

    static ScoreHolder forNameOnly(String name) {
        return () -> name;
    }
}
