package net.minecraft.world.effect;

// Stand-in for the game's status effect type.
public class MobEffect {
}
