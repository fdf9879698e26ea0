package net.minecraft.world.entity;

// Stand-in for the game's entity poses.
public enum Pose {
    STANDING, SWIMMING
}
