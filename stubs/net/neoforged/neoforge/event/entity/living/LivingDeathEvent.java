package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

// Stand-in for the loader.
public class LivingDeathEvent extends Event {
    private final LivingEntity entity;

    /**
     * Unlike NeoForge, carries no damage source and cannot be cancelled.
     */
    public LivingDeathEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}
