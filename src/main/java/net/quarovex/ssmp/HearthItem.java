package net.quarovex.ssmp;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Consumable that adds one life, up to a cap of 3. Use is refused at 0 lives and at the cap, and a
 * refused use does not use up the item.
 */
public class HearthItem extends Item {
    public HearthItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);

        // Lives are only read and written on the server. The client gets a success result so the
        // use is not rejected locally while the server decides.
        if (level.isClientSide() || !(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.sidedSuccess(itemstack, level.isClientSide());
        }

        // Grab their actual score
        int currentLives = serverPlayer.getData(ModAttachmentTypes.PLAYER_LIVES.get());

        // If the player is at 0 or less, they cannot eat a hearth to save themselves.
        if (currentLives <= 0) {
            serverPlayer.sendSystemMessage(Component.literal("Your soul is permanently corrupted.")
                    .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD));
            // Returning fail leaves the stack unchanged, so a corrupted player keeps the item.
            return InteractionResultHolder.fail(itemstack);
        }

        // Maximum lives check
        if (currentLives >= 3) {
            serverPlayer.sendSystemMessage(Component.literal("You already have the maximum number of lives (3)!")
                    .withStyle(ChatFormatting.RED));
            return InteractionResultHolder.fail(itemstack);
        }

        // Apply the increment difference:
        // 1 -> 2, 2 -> 3. Because 3 is capped, 2 -> 3. If they were somehow 3, it stays 3.
        int newLives = Math.min(currentLives + 1, 3);

        // Save the data & sync the tab scoreboard
        serverPlayer.setData(ModAttachmentTypes.PLAYER_LIVES.get(), newLives);
        // Both helpers take the value as a parameter rather than reading it back, so pass newLives
        // here, not currentLives.
        LifeSystemEvents.updateTabScore(serverPlayer, newLives);
        LifeSystemEvents.manageTeamState(serverPlayer, newLives); // Sync the dead team

        serverPlayer.sendSystemMessage(Component.literal("Your heart beats stronger! Lives: " + newLives)
                .withStyle(ChatFormatting.GREEN));

        // Consume the item unless they are in Creative Mode
        if (!serverPlayer.getAbilities().instabuild) {
            // Creative players keep the item.
            itemstack.shrink(1);
        }

        return InteractionResultHolder.consume(itemstack);
    }
}
