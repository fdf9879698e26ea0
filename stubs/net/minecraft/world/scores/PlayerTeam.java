package net.minecraft.world.scores;

import java.util.*;

import net.minecraft.ChatFormatting;

// Stand-in for the game.
public class PlayerTeam {
    private final Collection<String> players = new LinkedHashSet<>();
    /**
     * Starts null here; the game starts each team at RESET.
     */
    private ChatFormatting color;

    public ChatFormatting getColor() {
        return color;
    }

    public void setColor(ChatFormatting color) {
        this.color = color;
    }

    public Collection<String> getPlayers() {
        return players;
    }
}
