package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

// Stand-in for the game.
public class Attributes {
    public static final Holder<Attribute> ARMOR = Holder.direct(new Attribute());
}
