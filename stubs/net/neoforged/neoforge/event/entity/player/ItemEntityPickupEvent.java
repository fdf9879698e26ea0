package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.util.TriState;

// Stand-in for the loader.
public class ItemEntityPickupEvent {
    /**
     * Carries no item entity, unlike NeoForge, where Pre also gives getItemEntity.
     */
    public static class Pre extends Event {
        private final Player player;
        private TriState canPickup = TriState.DEFAULT;

        public Pre(Player player) {
            this.player = player;
        }

        public Player getPlayer() {
            return player;
        }

        public TriState canPickup() {
            return canPickup;
        }

        public void setCanPickup(TriState state) {
            this.canPickup = state;
        }
    }
}
