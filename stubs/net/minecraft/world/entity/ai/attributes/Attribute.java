package net.minecraft.world.entity.ai.attributes;

// Stand-in for the game's attribute type.
public class Attribute {
}
