package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

// Stand-in for the game.
public record AttributeModifier(ResourceLocation id, double amount, Operation operation) {
    /**
     * Only ADD_VALUE here; the game also has two multiply operations.
     */
    public enum Operation {
        ADD_VALUE
    }
}
