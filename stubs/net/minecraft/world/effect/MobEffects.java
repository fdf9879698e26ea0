package net.minecraft.world.effect;

import net.minecraft.core.Holder;

// Stand-in for the game's status effects.
public class MobEffects {
    public static final Holder<MobEffect> DAMAGE_BOOST = Holder.direct(new MobEffect());
}
