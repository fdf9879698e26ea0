package net.minecraft.world.scores.criteria;

// Stand-in for the game.
public class ObjectiveCriteria {
    public static final ObjectiveCriteria DUMMY = new ObjectiveCriteria();

    /**
     * The game also has HEARTS.
     */
    public enum RenderType {
        INTEGER
    }
}
