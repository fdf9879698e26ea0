package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

// Stand-in for the game's player inventory: 36 main slots, 4 armour slots, the off hand.
public class Inventory {
    public static final int SLOT_OFFHAND = 40;
    private final Player player;
    private final ItemStack[] items = new ItemStack[41];

    public Inventory(Player player) {
        this.player = player;
        clearContent();
    }

    public int getContainerSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public boolean isEmpty() {
        return Arrays.stream(items).allMatch(ItemStack::isEmpty);
    }

    public void clearContent() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public void dropAll() {
        // Unlike the game, which skips empty slots, drop is called for every slot, empty ones
        // included.
        for (int i = 0; i < items.length; i++) {
            player.drop(items[i], true, false);
            items[i] = ItemStack.EMPTY;
        }
    }
}
