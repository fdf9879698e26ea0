package net.minecraft.world;

// Stand-in for the game.
public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
