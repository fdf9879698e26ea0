/*
 * Declares the per-player lives attachment through a deferred register, which stores a default of
 * 3 and saves the value as an integer codec. register must be hooked to the mod event bus before
 * PLAYER_LIVES resolves, and the life-system classes read and write lives through it.
 */
package net.quarovex.ssmp;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachmentTypes {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "sporesmp");

    // Lives per player, saved with the player data
    public static final Supplier<AttachmentType<Integer>> PLAYER_LIVES = ATTACHMENT_TYPES.register(
            "player_lives",
            () -> AttachmentType.builder(() -> 3) // Default value when no lives are stored yet
                    .serialize(Codec.INT)
                    .build()
    );

    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
