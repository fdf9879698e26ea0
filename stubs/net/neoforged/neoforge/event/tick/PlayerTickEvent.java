package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

// Stand-in for the loader.
public class PlayerTickEvent {
    /**
     * NeoForge also has Pre; here only Post extends PlayerEvent.
     */
    public static class Post extends PlayerEvent {
        public Post(Player player) {
            super(player);
        }
    }
}
