package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Stand-in for the game.
public abstract class Player extends LivingEntity {
    public AbstractContainerMenu containerMenu = new AbstractContainerMenu();
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();

    protected Player(Level level, String name, UUID uuid) {
        super(level, uuid);
        this.name = name;
    }

    @Override
    public String getScoreboardName() {
        return name;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(inventorySlot(slot));
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setItem(inventorySlot(slot), stack);
    }

    private int inventorySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> 0;
            case OFFHAND -> Inventory.SLOT_OFFHAND;
            default -> 34 + slot.ordinal();
        };
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        drop(stack, false, includeThrowerName);
    }

    public void drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (!stack.isEmpty()) {
            // Only listed on the level here, with dropAround ignored; the game spawns an item
            // entity in the world.
            level().droppedItems.add(stack);
        }
    }

    public static class Abilities {
        public boolean instabuild;
    }

    public static class AbstractContainerMenu {
        /**
         * Does nothing here; the game sends changed slots to the client.
         */
        public void broadcastChanges() {
        }
    }
}
