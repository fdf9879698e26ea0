package net.minecraft.world.scores;

// Stand-in for the game's score holder.
public interface ScoreHolder {
    String getScoreboardName();

    static ScoreHolder forNameOnly(String name) {
        return () -> name;
    }
}
