/*
 * Registers one creative tab under the "sporesmp" namespace through a deferred register, using the
 * hearth item as its icon and listing three mod items; register must be given the mod event bus.
 */
package net.quarovex.ssmp.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "sporesmp");

    /**
     * The builder lambda runs only when the deferred register fires, so the ModItems suppliers are
     * resolved then.
     */
    public static final Supplier<CreativeModeTab> SSMP_ALL_TAB = CREATIVE_MODE_TAB.register("ssmp_all_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.HEARTH.get()))
            .title(Component.translatable("creativetab.sporesmp.ssmp_all"))
            .displayItems((parameters, output) -> {
                // The order of these accept calls sets the order items appear in the tab.
                output.accept(ModItems.HEARTH);
                output.accept(ModItems.WARDEN_HEARTH);
                output.accept(ModItems.CURE);
            })
            .build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
