/*
 * Registers an operator-only /lives command tree whose check, add, remove and set branches read or
 * rewrite a player's stored life count. Each write branch stores the new value in the PLAYER_LIVES
 * attachment, then calls LifeSystemEvents to refresh the tab-list score, dead-team membership and
 * zero-life effects, so the scoreboard and the player's state follow the stored number. Add caps
 * the total at 3, remove floors it at 0, and set takes 0 to 3 directly, and each branch returns
 * the resulting count as the command result.
 */
package net.quarovex.ssmp;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * The event bus finds this class under the sporesmp id, so the static handler below is subscribed
 * without manual registration.
 */
@EventBusSubscriber(modid = "sporesmp")
public class LifeSystemCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // All four subcommands hang off one literal root, so the permission check on that root
        // gates every branch.
        dispatcher.register(
                Commands.literal("lives")
                        .requires(source -> source.hasPermission(2)) // Requires OP Level 2 (Admin)

                        // /lives check <player>
                        .then(Commands.literal("check")
                                .then(Commands.argument("target", EntityArgument.player())
                                        .executes(context -> {
                                            // The single-player selector must match exactly one
                                            // online player, otherwise the command fails with an
                                            // error before any lives are read.
                                            ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "target");
                                            // A player with no stored value reads the default of 3
                                            // defined in ModAttachmentTypes.
                                            int lives = targetPlayer.getData(ModAttachmentTypes.PLAYER_LIVES.get());

                                            // Send the result back to the admin running the command
                                            context.getSource().sendSuccess(
                                                    () -> Component.literal(targetPlayer.getScoreboardName() + " currently has " + lives + " lives.")
                                                            .withStyle(ChatFormatting.YELLOW), false);

                                            // The count becomes the command's integer result, so a
                                            // caller such as execute store can capture it, and a
                                            // corrupted player yields 0.
                                            return lives;
                                        })
                                )
                        )

                        // /lives add <player> <amount>
                        .then(Commands.literal("add")
                                .then(Commands.argument("target", EntityArgument.player())
                                        .then(Commands.argument("amount", IntegerArgumentType.integer(1, 3))
                                                .executes(context -> {
                                                    ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "target");
                                                    // Brigadier has already rejected amounts outside 1
                                                    // to 3, so this is at least 1.
                                                    int amountToAdd = IntegerArgumentType.getInteger(context, "amount");

                                                    // Example: with 2 lives and amount 3, 2 + 3 = 5 is
                                                    // capped to 3 by the min below, so the reported
                                                    // total reads 3.
                                                    int currentLives = targetPlayer.getData(ModAttachmentTypes.PLAYER_LIVES.get());

                                                    // Cap at 3 maximum!
                                                    int newLives = Math.min(currentLives + amountToAdd, 3);

                                                    // Storing alone changes neither the scoreboard, nor
                                                    // team membership, nor strength and armor, so the
                                                    // three sync calls that follow all receive the same
                                                    // value.
                                                    targetPlayer.setData(ModAttachmentTypes.PLAYER_LIVES.get(), newLives);
                                                    LifeSystemEvents.updateTabScore(targetPlayer, newLives);
                                                    LifeSystemEvents.manageTeamState(targetPlayer, newLives); // Sync the dead team
                                                    // Going from 0 to at least 1 removes the Strength
                                                    // effect and the corrupted armor modifier, and
                                                    // manageTeamState takes the player off the dead
                                                    // team.
                                                    LifeSystemEvents.applyZeroLifeEffects(targetPlayer, newLives);

                                                    // Passing true also sends this feedback to other
                                                    // operators and the log, unlike the check branch,
                                                    // which passes false.
                                                    context.getSource().sendSuccess(
                                                            () -> Component.literal("Added " + amountToAdd + " lives to " + targetPlayer.getScoreboardName() + ". Total: " + newLives)
                                                                    .withStyle(ChatFormatting.GREEN), true);

                                                    // The target is told directly, because the feedback
                                                    // above goes only to the command source and
                                                    // operators.
                                                    targetPlayer.sendSystemMessage(Component.literal("An admin granted you lives! Current lives: " + newLives)
                                                            .withStyle(ChatFormatting.GREEN));

                                                    return newLives;
                                                })
                                        )
                                )
                        )

                        // /lives remove <player> <amount>
                        .then(Commands.literal("remove")
                                .then(Commands.argument("target", EntityArgument.player())
                                        .then(Commands.argument("amount", IntegerArgumentType.integer(1, 3))
                                                .executes(context -> {
                                                    ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "target");
                                                    int amountToRemove = IntegerArgumentType.getInteger(context, "amount");

                                                    // Example: 1 life minus 3 gives -2, which the max
                                                    // below raises to 0, so the player becomes
                                                    // corrupted.
                                                    int currentLives = targetPlayer.getData(ModAttachmentTypes.PLAYER_LIVES.get());

                                                    // Min bound sits at 0 instead of going negative
                                                    int newLives = Math.max(currentLives - amountToRemove, 0);

                                                    targetPlayer.setData(ModAttachmentTypes.PLAYER_LIVES.get(), newLives);
                                                    LifeSystemEvents.updateTabScore(targetPlayer, newLives);
                                                    LifeSystemEvents.manageTeamState(targetPlayer, newLives); // Sync the dead team
                                                    // At 0 this applies permanent hidden Strength II, a
                                                    // full food bar and the armor modifier, after
                                                    // manageTeamState has added the dead team and the
                                                    // infected tag, and from then on the per-tick
                                                    // handler treats the player as corrupted.
                                                    LifeSystemEvents.applyZeroLifeEffects(targetPlayer, newLives);

                                                    context.getSource().sendSuccess(
                                                            () -> Component.literal("Removed " + amountToRemove + " lives from " + targetPlayer.getScoreboardName() + ". Total: " + newLives)
                                                                    .withStyle(ChatFormatting.RED), true);

                                                    targetPlayer.sendSystemMessage(Component.literal("An admin removed your lives! Current lives: " + newLives)
                                                            .withStyle(ChatFormatting.RED));

                                                    return newLives;
                                                })
                                        )
                                )
                        )

                        // /lives set <player> <amount>
                        .then(Commands.literal("set")
                                .then(Commands.argument("target", EntityArgument.player())
                                        .then(Commands.argument("amount", IntegerArgumentType.integer(0, 3))
                                                .executes(context -> {
                                                    ServerPlayer targetPlayer = EntityArgument.getPlayer(context, "target");
                                                    // No clamp is needed, because the argument type
                                                    // limits the amount to 0 through 3, and set is the
                                                    // only branch that accepts 0 here.
                                                    int newLives = IntegerArgumentType.getInteger(context, "amount");

                                                    // The previous count is never read, so setting the
                                                    // current value again still reruns every sync and
                                                    // sends both messages.
                                                    targetPlayer.setData(ModAttachmentTypes.PLAYER_LIVES.get(), newLives);
                                                    LifeSystemEvents.updateTabScore(targetPlayer, newLives);
                                                    LifeSystemEvents.manageTeamState(targetPlayer, newLives); // Sync the dead team
                                                    LifeSystemEvents.applyZeroLifeEffects(targetPlayer, newLives);

                                                    context.getSource().sendSuccess(
                                                            () -> Component.literal("Set " + targetPlayer.getScoreboardName() + "'s lives to " + newLives)
                                                                    .withStyle(ChatFormatting.AQUA), true);

                                                    targetPlayer.sendSystemMessage(Component.literal("An admin set your lives to: " + newLives)
                                                            .withStyle(ChatFormatting.AQUA));

                                                    return newLives;
                                                })
                                        )
                                )
                        )
        );
    }
}
