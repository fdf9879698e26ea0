package net.minecraft.world;

// Stand-in for the game's outcome of using something.
public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
