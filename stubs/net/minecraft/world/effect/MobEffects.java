package net.minecraft.world.effect;

import net.minecraft.core.Holder;

// Stand-in for the game.
public class MobEffects {
    public static final Holder<MobEffect> DAMAGE_BOOST = Holder.direct(new MobEffect());
}
