/*
 * Drives the mod end to end. Each test gets a fresh Host that boots the mod and logs in Alex and
 * Steve with the default three lives. A test then changes state through commands, setData or
 * direct calls, and posts events or ticks. It checks the lives attachment, the scoreboard mirror,
 * messages, effects and dropped stacks through the helpers below.
 */
package net.quarovex.ssmp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import host.Host;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.quarovex.ssmp.item.*;

class LifeSystemTest {
    final Host host = new Host();
    final ServerPlayer alex = host.login("Alex"), steve = host.login("Steve");
    final Scoreboard board = host.server.getScoreboard();
    /**
     * Counted by the drop assertions to see how many stacks the mod threw out.
     */
    final List<ItemStack> dropped = host.server.overworld().droppedItems;

    LifeSystemTest() throws Exception {
    }

    /**
     * A player never given a value reads the attachment default of 3.
     */
    static int lives(ServerPlayer player) {
        return player.getData(ModAttachmentTypes.PLAYER_LIVES.get());
    }

    /**
     * Runs as the server's own source and returns the command's int result, which for the lives
     * commands is the resulting count.
     */
    int command(String line) throws CommandSyntaxException {
        return host.command(host.server.createCommandSourceStack(), line);
    }

    /**
     * Corrupted means Strength at amplifier 1 with infinite duration (-1), food 20, saturation 0
     * and armor 15. Otherwise there is no Strength and armor is 0. Food and saturation are only
     * compared when Strength is present.
     */
    static void assertEffects(boolean corrupted, ServerPlayer player) {
        MobEffectInstance strength = player.getEffect(MobEffects.DAMAGE_BOOST);
        assertEquals(corrupted ? List.of(1, -1, 20, 0f) : null, strength == null ? null : List.of(strength.getAmplifier(),
                strength.getDuration(), player.getFoodData().getFoodLevel(), player.getFoodData().getSaturationLevel()));
        assertEquals(corrupted ? 15.0 : 0.0, player.getAttribute(Attributes.ARMOR).getValue());
    }

    /**
     * The score must equal the stored lives, and ssmp_dead membership and the sporesmp_infected
     * tag must hold exactly when lives are 0 or less.
     */
    void assertMirrored(ServerPlayer player) {
        String name = player.getScoreboardName();
        assertEquals(lives(player), board.getOrCreatePlayerScore(ScoreHolder.forNameOnly(name), board.getObjective("ssmp_lives")).get());
        assertEquals(lives(player) <= 0, board.getPlayerTeam("ssmp_dead").getPlayers().contains(name));
        assertEquals(lives(player) <= 0, player.getTags().contains("sporesmp_infected"));
    }

    @Test
    void modStart() {
        assertEquals(3, lives(alex));
        CreativeModeTab tab = ModCreativeModeTabs.SSMP_ALL_TAB.get();
        assertTrue(tab.getIconItem().is(ModItems.HEARTH.get()));
        assertEquals(List.of(ModItems.HEARTH.get(), ModItems.WARDEN_HEARTH.get(), ModItems.CURE.get()),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void clientStart() {
        assertInstanceOf(ConfigurationScreen.class, host.container.getCustomExtension(IConfigScreenFactory.class)
                .orElseThrow().createScreen(host.container, null));
    }

    @Test
    void serverStartKeepsWhatExists() {
        Objective objective = board.getDisplayObjective(DisplaySlot.LIST);
        PlayerTeam team = board.getPlayerTeam("ssmp_dead");
        assertEquals(List.of("ssmp_lives", ChatFormatting.DARK_RED), List.of(objective.name(), team.getColor()));
        board.setDisplayObjective(DisplaySlot.LIST, null);
        // Host boot already ran one start. A second start must reuse the objective and team it
        // made, and must leave the list slot that was cleared just before empty.
        host.gameBus.post(new ServerStartedEvent(host.server));
        assertSame(objective, board.getObjective("ssmp_lives"));
        assertSame(team, board.getPlayerTeam("ssmp_dead"));
        assertNull(board.getDisplayObjective(DisplaySlot.LIST));
    }

    @Test
    void loginMirrorsStoredLives() {
        alex.setData(ModAttachmentTypes.PLAYER_LIVES.get(), 0);
        // Only the attachment changed, so login alone must rebuild the mirror and the effects.
        host.gameBus.post(new PlayerEvent.PlayerLoggedInEvent(alex));
        assertMirrored(alex);
        assertEffects(true, alex);
    }

    @Test
    void deathCostsALifeAndTheLastCorrupts() {
        // Two deaths take lives from 3 to 1. Each returns a new player object, and the first loss
        // message went to the original Alex.
        ServerPlayer last = host.dieAndRespawn(host.dieAndRespawn(alex));
        assertEquals("You lost a life! Lives remaining: 2", alex.received.get(0));
        last.getInventory().setItem(7, new ItemStack(ModItems.CURE));
        // The third death takes lives from 1 to 0. The body ends empty with exactly one dropped
        // stack, the cure from slot 7.
        ServerPlayer respawned = host.dieAndRespawn(last);
        assertEquals(List.of(true, 1), List.of(last.getInventory().isEmpty(), dropped.size()));
        assertTrue(steve.received.contains("Alex has run out of lives and become corrupted!"));
        assertMirrored(last);
        assertEffects(true, respawned);
        // A death at 0 stays at 0 instead of going negative.
        assertEquals(0, lives(host.dieAndRespawn(respawned)));
    }

    @Test
    void corruptedStateAppliesOnceAndStrips() {
        LifeSystemEvents.applyZeroLifeEffects(alex, 0);
        // The repeat must not stack: armor stays 15, not 30.
        LifeSystemEvents.applyZeroLifeEffects(alex, 0);
        assertEffects(true, alex);
        LifeSystemEvents.applyZeroLifeEffects(alex, 1);
        assertEffects(false, alex);
    }

    @Test
    void corruptedTickDropsItemsAndForcesHunger() throws Exception {
        command("lives set Alex 0");
        alex.getInventory().setItem(3, new ItemStack(ModItems.HEARTH));
        alex.getFoodData().setFoodLevel(4);
        // One corrupted tick throws out the slot 3 hearth as one stack and lifts food from 4 to
        // 20.
        host.tick(alex);
        assertEquals(List.of(true, 1), List.of(alex.getInventory().isEmpty(), dropped.size()));
        assertEffects(true, alex);
    }

    /**
     * Zeroes Alex, puts Steve at (0, 0, distance), then ticks Alex once lowered and once standing
     * so the mod sees him get up.
     */
    void standUpNearSteve(double distance, Pose lowered) throws CommandSyntaxException {
        command("lives set Alex 0");
        steve.setPos(0, 0, distance);
        alex.setPose(lowered);
        host.tick(alex);
        alex.setPose(Pose.STANDING);
        host.tick(alex);
    }

    @Test
    void cureRestoresALifeWhenADownedPlayerStandsUp() throws Exception {
        steve.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItems.CURE, 2));
        alex.setSwimming(true);
        // None of the next three tries spends a cure, as checked below: really swimming, crawling
        // under a block box, or rising from sleep.
        standUpNearSteve(7, Pose.SWIMMING);
        alex.setSwimming(false);
        alex.level().blocks.add(new AABB(-1, 1, -1, 1, 2, 1));
        standUpNearSteve(7, Pose.SWIMMING);
        alex.level().blocks.clear();
        standUpNearSteve(7, Pose.SLEEPING);
        assertEquals(List.of(0, 2), List.of(lives(alex), steve.getOffhandItem().getCount()));
        // Crawling in the open and rising within 7 blocks spends one cure from Steve's offhand, 2
        // to 1, and gives Alex 1 life.
        standUpNearSteve(7, Pose.SWIMMING);
        assertEquals(List.of(1, 1), List.of(lives(alex), steve.getOffhandItem().getCount()));
        assertMirrored(alex);
        assertEffects(false, alex);
        assertEquals("You have successfully cured Alex!", steve.received.get(0));
        assertTrue(alex.received.contains("The cure has restored your humanity! You have 1 life remaining."));
        steve.setItemSlot(EquipmentSlot.MAINHAND, steve.getOffhandItem());
        steve.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        steve.getAbilities().instabuild = true;
        // From the main hand in creative the cure still works, 0 to 1, but the stack stays at 1.
        standUpNearSteve(7, Pose.SWIMMING);
        assertEquals(List.of(1, 1), List.of(lives(alex), steve.getMainHandItem().getCount()));
        // At 7.1 blocks Steve is out of reach, so Alex stays at 0.
        standUpNearSteve(7.1, Pose.SWIMMING);
        assertEquals(0, lives(alex));
        assertEquals("You were revived, but your soul remains corrupted...", alex.received.get(alex.received.size() - 1));
    }

    @Test
    void corruptedPlayersCannotPickUp() throws Exception {
        command("lives set Alex 0");
        // A corrupted player's pickup result is FALSE, while a living player's stays DEFAULT.
        assertEquals(List.of(TriState.FALSE, TriState.DEFAULT), List.of(host.pickUp(alex), host.pickUp(steve)));
    }

    @Test
    void corruptedPlayersCannotWearArmour() throws Exception {
        command("lives set Alex 0");
        host.equip(alex, EquipmentSlot.HEAD, new ItemStack(ModItems.WARDEN_HEARTH));
        host.equip(steve, EquipmentSlot.HEAD, new ItemStack(ModItems.WARDEN_HEARTH));
        // Alex's head item is taken off and dropped as one stack, while Steve keeps his.
        assertEquals(List.of(true, 1, false), List.of(alex.getItemBySlot(EquipmentSlot.HEAD).isEmpty(), dropped.size(),
                steve.getItemBySlot(EquipmentSlot.HEAD).isEmpty()));
    }

    @Test
    void corruptedAttackerSpreadsMyceliumOnceRegistered() throws Exception {
        command("lives set Alex 0");
        host.hurt(steve, alex);
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("spore", "mycelium_ef");
        MobEffect effect = Registry.register(host.server.registryAccess().registryOrThrow(Registries.MOB_EFFECT), id, new MobEffect());
        Holder<MobEffect> mycelium = new Holder.Reference<>(ResourceKey.create(Registries.MOB_EFFECT, id), effect);
        // Once spore:mycelium_ef is registered, only the corrupted attacker spreads it, for 600
        // ticks (30 seconds) at amplifier 1. The earlier hit before registration must simply not
        // fail.
        host.hurt(alex, steve);
        assertNull(steve.getEffect(mycelium));
        assertNull(alex.getEffect(mycelium));
        host.hurt(steve, alex);
        MobEffectInstance spread = steve.getEffect(mycelium);
        assertEquals(List.of(600, 1), List.of(spread.getDuration(), spread.getAmplifier()));
    }

    void useHearth(int livesAfter, int countAfter) {
        ModItems.HEARTH.get().use(alex.level(), alex, InteractionHand.MAIN_HAND);
        assertEquals(List.of(livesAfter, countAfter), List.of(lives(alex), alex.getMainHandItem().getCount()));
    }

    @Test
    void hearthAddsALifeBelowTheCap() throws Exception {
        alex.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.HEARTH, 2));
        // At the cap of 3 nothing is spent. At 0 the hearth is refused. From 1 it gives 2 and uses
        // one item. In creative, 2 becomes 3 and the count stays 1.
        useHearth(3, 2);
        assertEquals("You already have the maximum number of lives (3)!", alex.received.get(0));
        command("lives set Alex 0");
        useHearth(0, 2);
        assertTrue(alex.received.contains("Your soul is permanently corrupted."));
        command("lives set Alex 1");
        useHearth(2, 1);
        assertMirrored(alex);
        alex.getAbilities().instabuild = true;
        useHearth(3, 1);
    }

    @Test
    void livesCommands() throws Exception {
        // check gives 3, remove 2 leaves 1, and remove 3 from 1 floors at 0 rather than -2.
        assertEquals(List.of(3, 1, 0), List.of(command("lives check Alex"), command("lives remove Alex 2"), command("lives remove Alex 3")));
        assertMirrored(alex);
        assertEffects(true, alex);
        // From 0, add 2 gives 2; add 2 again caps at 3, not 4.
        assertEquals(List.of(2, 3), List.of(command("lives add Alex 2"), command("lives add Alex 2")));
        assertMirrored(alex);
        assertEffects(false, alex);
        assertEquals(1, command("lives set Alex 1"));
        // Adding 4 throws rather than capping, as do an unknown name and a level 1 source, and the
        // stored 1 survives all three.
        assertThrows(CommandSyntaxException.class, () -> command("lives add Alex 4"));
        assertThrows(CommandSyntaxException.class, () -> command("lives set Nobody 2"));
        assertThrows(CommandSyntaxException.class, () -> host.command(new CommandSourceStack(host.server, 1), "lives set Alex 2"));
        assertEquals(1, lives(alex));
    }

    @Test
    void voiceIsCutBetweenCorruptedAndLivingInRange() throws Exception {
        // Carl stays living at x 25.1 and Steve stands at x 25. Corrupted Alex is muted while
        // living Steve is in range. He is heard again once Steve is corrupted too and only Carl,
        // out of range, is living.
        host.login("Carl").setPos(25.1, 0, 0);
        command("lives set Alex 0");
        steve.setPos(25, 0, 0);
        assertFalse(host.sendMicrophonePacket(alex));
        command("lives set Steve 0");
        assertTrue(host.sendMicrophonePacket(alex));
    }
}
