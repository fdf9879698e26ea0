package net.quarovex.ssmp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.quarovex.ssmp.item.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Server-side life rules. The PLAYER_LIVES attachment is the stored value, while the tab objective
 * and dead team only mirror it. A player at 0 lives is corrupted.
 */
@EventBusSubscriber(modid = "sporesmp")
public class LifeSystemEvents {

    /**
     * These names are saved in the world scoreboard. Renaming them makes new entries on the next
     * start and leaves the old ones behind.
     */
    private static final String OBJECTIVE_NAME = "ssmp_lives";
    private static final String TEAM_NAME = "ssmp_dead";

    /**
     * This id must stay stable. The permanent modifier is saved with the player, and hasModifier
     * checks use this id to avoid stacking the armor.
     */
    private static final ResourceLocation CORRUPTED_ARMOR_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("sporesmp", "corrupted_natural_armor");

    // Cache to track if a player was downed last tick to detect the exact moment they stand up
    private static final Map<UUID, Boolean> WAS_DOWNED_CACHE = new HashMap<>();

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        Scoreboard scoreboard = event.getServer().getScoreboard();

        // Setup Lives objective in the tab list if missing
        if (scoreboard.getObjective(OBJECTIVE_NAME) == null) {
            // Created only when missing, so an existing objective is kept across restarts.
            Objective objective = scoreboard.addObjective(
                    OBJECTIVE_NAME,
                    ObjectiveCriteria.DUMMY,
                    Component.literal("Lives"),
                    ObjectiveCriteria.RenderType.INTEGER,
                    true,
                    null
            );
            // The list display slot is set only when the objective is first created. If it is
            // moved later, it stays moved.
            scoreboard.setDisplayObjective(DisplaySlot.LIST, objective);
        }

        // Setup Dead Team if missing
        if (scoreboard.getPlayerTeam(TEAM_NAME) == null) {
            PlayerTeam deadTeam = scoreboard.addPlayerTeam(TEAM_NAME);
            deadTeam.setColor(ChatFormatting.DARK_RED);
        }
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // On login, the derived state is rebuilt from the stored attachment. A player with
            // nothing stored gets the default of 3.
            int lives = player.getData(ModAttachmentTypes.PLAYER_LIVES.get());
            updateTabScore(player, lives);
            manageTeamState(player, lives);
            applyZeroLifeEffects(player, lives);
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // A death at 0 lives costs nothing more. The corrupted state is just applied again.
            int currentLives = player.getData(ModAttachmentTypes.PLAYER_LIVES.get());

            // The event is not canceled; the player dies normally

            if (currentLives <= 0) {
                applyZeroLifeEffects(player, 0);
                return;
            }

            // Decrement life securely
            int newLives = Math.max(0, currentLives - 1);
            player.setData(ModAttachmentTypes.PLAYER_LIVES.get(), newLives);
            updateTabScore(player, newLives);
            manageTeamState(player, newLives); // Sync the dead team

            if (newLives <= 0) {
                // Drop and clear the whole inventory on the last life
                player.getInventory().dropAll();
                player.getInventory().clearContent();

                player.server.getPlayerList().broadcastSystemMessage(
                        Component.literal(player.getScoreboardName() + " has run out of lives and become corrupted!")
                                .withStyle(ChatFormatting.DARK_RED),
                        false
                );

                // These effects go on the dying entity. The respawn handler applies them again to
                // the respawned entity.
                applyZeroLifeEffects(player, 0);
            } else {
                player.sendSystemMessage(Component.literal("You lost a life! Lives remaining: " + newLives));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            int lives = player.getData(ModAttachmentTypes.PLAYER_LIVES.get());
            applyZeroLifeEffects(player, lives);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Lives are copied only on death clones. This runs after onPlayerDeath, so the old player
        // already holds the decremented value.
        if (event.isWasDeath()) {
            Player oldPlayer = event.getOriginal();
            Player newPlayer = event.getEntity();

            int savedLives = oldPlayer.getData(ModAttachmentTypes.PLAYER_LIVES.get());
            newPlayer.setData(ModAttachmentTypes.PLAYER_LIVES.get(), savedLives);
        }
    }

    /**
     * Can be called repeatedly from any sync point. At 0 lives it applies the corrupted state, and
     * above 0 it removes it.
     */
    public static void applyZeroLifeEffects(ServerPlayer player, int lives) {
        AttributeInstance armorAttribute = player.getAttribute(Attributes.ARMOR);

        if (lives <= 0) {
            // Permanent hidden Strength II, full hunger bar with no saturation
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, -1, 1, false, false, true));
            FoodData foodData = player.getFoodData();
            // A full food bar with zero saturation keeps hunger from dropping without the extra
            // healing that saturation gives.
            foodData.setFoodLevel(20);
            foodData.setSaturation(0.0f);

            // Apply Flexible Base Armor
            if (armorAttribute != null) {
                // Adding a modifier whose id is already applied throws, so this check is required
                // on repeat calls.
                if (!armorAttribute.hasModifier(CORRUPTED_ARMOR_MODIFIER_ID)) {
                    // ADD_VALUE allows other armor pieces to add base defense on top of this 15
                    AttributeModifier corruptedArmor = new AttributeModifier(
                            CORRUPTED_ARMOR_MODIFIER_ID,
                            15.0,
                            AttributeModifier.Operation.ADD_VALUE
                    );
                    armorAttribute.addPermanentModifier(corruptedArmor);
                }
            }
        } else {
            // This removes any Strength effect, including one from a potion, not only the
            // corrupted one.
            player.removeEffect(MobEffects.DAMAGE_BOOST);
            // Cleanly strip away the corrupted native armor when player is able to live again
            if (armorAttribute != null && armorAttribute.hasModifier(CORRUPTED_ARMOR_MODIFIER_ID)) {
                armorAttribute.removeModifier(CORRUPTED_ARMOR_MODIFIER_ID);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            int lives = player.getData(ModAttachmentTypes.PLAYER_LIVES.get());
            UUID uuid = player.getUUID();

            // Runs every server tick for every player. The corrupted hunger values are forced
            // again each tick.
            if (lives <= 0) {
                // Keep the hunger bar full with no saturation every tick
                FoodData foodData = player.getFoodData();
                foodData.setFoodLevel(20);
                foodData.setSaturation(0.0f);

                // Drop inventory slot by slot
                if (!player.getInventory().isEmpty()) {
                    // We iterate to drop items individually
                    for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                        ItemStack stack = player.getInventory().getItem(i);
                        if (!stack.isEmpty()) {
                            // drop(stack, true, false) scatters the stack around the player
                            player.drop(stack.copy(), true, false);
                            // Pickup is also blocked, so anything placed in a corrupted player's
                            // inventory falls out on the next tick.
                            player.getInventory().setItem(i, ItemStack.EMPTY);
                        }
                    }
                    // Sync the emptied inventory to the client
                    player.containerMenu.broadcastChanges();
                }

                // Detect the moment a downed player gets back up. Swimming, crawling where there
                // is no room to stand, and sleeping lower the pose too, so they don't count as downed.
                boolean isCurrentlyDownedState = (player.getPose() == Pose.SWIMMING || player.getEyeHeight() < 0.8f)
                        && !player.isSwimming() && !player.isSleeping()
                        && player.level().noCollision(player, player.getDimensions(Pose.STANDING).makeBoundingBox(player.position()));
                // A missing entry counts as not downed, so the first corrupted tick cannot trigger
                // a cure.
                boolean wasDowned = WAS_DOWNED_CACHE.getOrDefault(uuid, false);

                if (wasDowned && !isCurrentlyDownedState) {
                    processCureLogic(player);
                }

                WAS_DOWNED_CACHE.put(uuid, isCurrentlyDownedState);
            } else {
                // Clearing the entry when lives are above 0 makes a later corruption start from
                // not downed.
                WAS_DOWNED_CACHE.remove(uuid);
            }
        }
    }

    /**
     * Searches for players within 7 blocks (49 = 7 squared) holding the cure. The main hand is
     * checked before the off hand, and the first match wins.
     */
    private static void processCureLogic(ServerPlayer patient) {
        List<ServerPlayer> nearbyPlayers = patient.serverLevel().getPlayers(nearPlayer ->
                nearPlayer.distanceToSqr(patient) <= 49.0 && nearPlayer != patient
        );

        ServerPlayer doctor = null;
        ItemStack cureStack = ItemStack.EMPTY;

        for (ServerPlayer nearPlayer : nearbyPlayers) {
            ItemStack mainHand = nearPlayer.getMainHandItem();
            ItemStack offHand = nearPlayer.getOffhandItem();

            if (mainHand.is(ModItems.CURE.get())) {
                doctor = nearPlayer;
                cureStack = mainHand;
                break;
            } else if (offHand.is(ModItems.CURE.get())) {
                doctor = nearPlayer;
                cureStack = offHand;
                break;
            }
        }

        // A cure always restores exactly 1 life, whatever the value was before corruption.
        if (doctor != null && !cureStack.isEmpty()) {
            // Restore their status
            int revivedLivesValue = 1;
            patient.setData(ModAttachmentTypes.PLAYER_LIVES.get(), revivedLivesValue);
            updateTabScore(patient, revivedLivesValue);
            manageTeamState(patient, revivedLivesValue); // Remove from the dead team
            applyZeroLifeEffects(patient, revivedLivesValue); // Remove the corrupted strength and armor
            // Notify the doctor
            doctor.sendSystemMessage(Component.literal("You have successfully cured " + patient.getScoreboardName() + "!")
                    .withStyle(ChatFormatting.GREEN));
            // Notify the patient
            patient.sendSystemMessage(Component.literal("The cure has restored your humanity! You have 1 life remaining.")
                    .withStyle(ChatFormatting.GREEN)
                    .withStyle(ChatFormatting.BOLD)
            );

            // Announce the cure to everyone
            patient.server.getPlayerList().broadcastSystemMessage(
                    Component.literal(patient.getScoreboardName() + " has been CURED").withStyle(ChatFormatting.DARK_GREEN),
                    false
            );

            // Consume the cure if the doctor isn't in creative
            if (!doctor.getAbilities().instabuild) {
                // This shrinks the doctor's held stack in place, so the count drops in their hand.
                cureStack.shrink(1);
            }
        } else {
            // No cure found: keep the corrupted state
            applyZeroLifeEffects(patient, 0);

            // Send a personal message telling them why they are stuck
            patient.sendSystemMessage(Component.literal("You were revived, but your soul remains corrupted...")
                    .withStyle(ChatFormatting.DARK_RED)
            );
        }
    }

    @SubscribeEvent
    public static void onItemPickup(ItemEntityPickupEvent.Pre event) {
        Player player = event.getPlayer();
        int lives = player.getData(ModAttachmentTypes.PLAYER_LIVES.get());

        if (lives <= 0) {
            // Corrupted players cannot pick up items
            event.setCanPickup(TriState.FALSE);
        }
    }

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            int lives = player.getData(ModAttachmentTypes.PLAYER_LIVES.get());

            if (lives <= 0) {
                EquipmentSlot slot = event.getSlot();
                // Only care if they tried to swap an armor slot
                if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) {
                    ItemStack newItem = event.getTo();

                    // If they managed to equip something, drop it back out
                    if (!newItem.isEmpty()) {
                        // Drops a copy at the player's feet because the slot is cleared on the
                        // next line.
                        player.drop(newItem.copy(), false);
                        player.setItemSlot(slot, ItemStack.EMPTY);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerAttack(LivingDamageEvent.Post event) {
        // getEntity is the causing entity, so projectiles fired by a corrupted player also count.
        if (!(event.getSource().getEntity() instanceof Player attacker)) return;

        int lives = attacker.getData(ModAttachmentTypes.PLAYER_LIVES.get());
        if (lives <= 0) {
            LivingEntity victim = event.getEntity();

            // The effect comes from another namespace and is looked up by key. If it is not
            // registered, the hit adds nothing.
            HolderLookup.RegistryLookup<MobEffect> effectRegistry = victim.registryAccess().lookupOrThrow(Registries.MOB_EFFECT);

            // Explicitly build the resource key using the vanilla Registries.MOB_EFFECT constant
            ResourceKey<MobEffect> effectKey = ResourceKey.create(Registries.MOB_EFFECT,
                    ResourceLocation.fromNamespaceAndPath("spore", "mycelium_ef"));

            Optional<Holder.Reference<MobEffect>> myceliumEffect = effectRegistry.get(effectKey);

            if (myceliumEffect.isPresent()) {
                // 600 ticks is 30 seconds at amplifier 1 (level II). It is applied again on every
                // damaging hit.
                victim.addEffect(new MobEffectInstance(myceliumEffect.get(), 600, 1));
            }
        }
    }

    /**
     * Scores are keyed by scoreboard name. If the objective has been removed, this does nothing.
     */
    public static void updateTabScore(ServerPlayer player, int scoreValue) {
        Scoreboard scoreboard = player.server.getScoreboard();
        Objective objective = scoreboard.getObjective(OBJECTIVE_NAME);

        if (objective != null) {
            ScoreHolder holder = ScoreHolder.forNameOnly(player.getScoreboardName());
            scoreboard.getOrCreatePlayerScore(holder, objective).set(scoreValue);
        }
    }

    /**
     * Moves the player onto or off the dead team and sets or clears the infected tag.
     */
    public static void manageTeamState(ServerPlayer player, int lives) {
        Scoreboard scoreboard = player.server.getScoreboard();
        PlayerTeam deadTeam = scoreboard.getPlayerTeam(TEAM_NAME);
        String playerName = player.getScoreboardName();
        // This tag lets commands select corrupted players, for example @a[tag=sporesmp_infected].
        String infectedTag = "sporesmp_infected";

        // If the dead team is missing, neither the team nor the tag changes.
        if (deadTeam != null) {
            if (lives <= 0) {
                // Add the player to the dead team
                scoreboard.addPlayerToTeam(playerName, deadTeam);

                // Write the infection flag to the player's tags
                if (!player.getTags().contains(infectedTag)) {
                    player.addTag(infectedTag);
                }
            } else {
                // Remove the player from the dead team
                if (deadTeam.getPlayers().contains(playerName)) {
                    scoreboard.removePlayerFromTeam(playerName, deadTeam);
                }
                // Clear the infection flag
                if (player.getTags().contains(infectedTag)) {
                    player.removeTag(infectedTag);
                }
            }
        }
    }
}
