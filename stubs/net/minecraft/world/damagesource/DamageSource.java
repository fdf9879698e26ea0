package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

// Stand-in for the game.
public class DamageSource {
    private final Entity causingEntity;

    public DamageSource(Entity causingEntity) {
        this.causingEntity = causingEntity;
    }

    public Entity getEntity() {
        return causingEntity;
    }
}
