package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

// Stand-in for the game.
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? null : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public ItemStack copy() {
        // Copies empty stacks too; the game's copy returns EMPTY for them.
        return new ItemStack(item, count);
    }

    public void shrink(int amount) {
        count -= amount;
    }
}
