package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

// Stand-in for the game.
public record EntityDimensions(float width, float height) {
    public AABB makeBoundingBox(Vec3 position) {
        double half = width / 2.0;
        return new AABB(position.x() - half, position.y(), position.z() - half,
                position.x() + half, position.y() + height, position.z() + half);
    }
}
