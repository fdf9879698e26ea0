/*
 * Registers three items under the sporesmp namespace through one deferred register. Each field
 * resolves to its item only after register has hooked that register to the mod event bus.
 */
package net.quarovex.ssmp.item;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.quarovex.ssmp.HearthItem;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("sporesmp");

    /**
     * The only item with its own item class; the other two are plain items.
     */
    public static final DeferredItem<HearthItem> HEARTH = ITEMS.register("hearth", () -> new HearthItem(new Item.Properties()));
    public static final DeferredItem<Item> WARDEN_HEARTH = ITEMS.register("warden_hearth", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> CURE = ITEMS.register("cure", () -> new Item(new Item.Properties()));

    /**
     * Must be given the mod event bus, or the items are never registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
