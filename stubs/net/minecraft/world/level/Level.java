package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

// Stand-in for the game.
public abstract class Level {
    public final List<ItemStack> droppedItems = new ArrayList<>();
    public final List<AABB> blocks = new ArrayList<>();
    private final boolean isClientSide;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public boolean noCollision(Entity entity, AABB box) {
        // Tests only the blocks list; the game also checks entities.
        return blocks.stream().noneMatch(box::intersects);
    }

    public abstract RegistryAccess registryAccess();
}
