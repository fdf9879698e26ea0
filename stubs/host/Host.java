package host;

import java.io.*;
import java.lang.reflect.Constructor;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import de.maxhenkel.voicechat.api.*;
import de.maxhenkel.voicechat.api.events.*;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

// Stand-in for the host: what the mod loader, the game server and the voice-chat mod do to run the mod.
public class Host implements VoicechatServerApi, EventRegistration {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final IEventBus gameBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer();
    private final List<Consumer<MicrophonePacketEvent>> microphoneListeners = new ArrayList<>();
    public final MinecraftServer server;

    /** Boots the mod and logs in the named players; the first one is the client's user. */
    public Host(String... playerNames) throws Exception {
        new Minecraft(new Minecraft.User(playerNames.length > 0 ? playerNames[0] : "Dev"));
        List<Class<?>> classes = modClasses();
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                construct(type);
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(EventBusSubscriber.class)) {
                busOf(type).register(type);
            }
        }
        RegistryAccess registries = new RegistryAccess();
        modBus.post(new RegisterEvent(registries));
        modBus.post(new FMLClientSetupEvent());
        server = new MinecraftServer(registries);
        gameBus.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        gameBus.post(new ServerStartedEvent(server));
        for (String name : playerNames) {
            login(name);
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(ForgeVoicechatPlugin.class)) {
                VoicechatPlugin plugin = (VoicechatPlugin) construct(type);
                plugin.initialize(this);
                plugin.registerEvents(this);
            }
        }
    }

    /** The classes beside META-INF/neoforge.mods.toml. */
    private static List<Class<?>> modClasses() throws Exception {
        Path root = Path.of(Host.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Host.class.getClassLoader()));
            }
        }
        return classes;
    }

    private Object construct(Class<?> type) throws ReflectiveOperationException {
        // Takes the first public constructor and fills every parameter that is not the bus or the
        // container with Dist.CLIENT, so mods always see the client side. NeoForge passes the side
        // actually running, which on a server is Dist.DEDICATED_SERVER.
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] arguments = Stream.of(constructor.getParameterTypes())
                .map(parameter -> parameter == IEventBus.class ? modBus : parameter == ModContainer.class ? container : Dist.CLIENT)
                .toArray();
        return constructor.newInstance(arguments);
    }

    private IEventBus busOf(Class<?> type) {
        boolean modEvents = Stream.of(type.getDeclaredMethods()).anyMatch(method -> method.isAnnotationPresent(SubscribeEvent.class)
                && IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]));
        return modEvents ? modBus : gameBus;
    }

    public ServerPlayer login(String name) {
        ServerPlayer player = new ServerPlayer(server, name, UUID.randomUUID());
        server.getPlayerList().getPlayers().add(player);
        gameBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * Death and respawn here are events only: the host removes no health and drops nothing. The
     * respawned object is built fresh and the host copies nothing into it, whereas the game itself
     * carries over data such as attachments marked to copy on death.
     */
    public ServerPlayer dieAndRespawn(ServerPlayer player) {
        gameBus.post(new LivingDeathEvent(player));
        ServerPlayer respawned = new ServerPlayer(server, player.getScoreboardName(), player.getUUID());
        gameBus.post(new PlayerEvent.Clone(respawned, player, true));
        List<ServerPlayer> players = server.getPlayerList().getPlayers();
        players.set(players.indexOf(player), respawned);
        gameBus.post(new PlayerEvent.PlayerRespawnEvent(respawned));
        return respawned;
    }

    public void tick(ServerPlayer player) {
        gameBus.post(new PlayerTickEvent.Post(player));
    }

    public TriState pickUp(ServerPlayer player) {
        return gameBus.post(new ItemEntityPickupEvent.Pre(player)).canPickup();
    }

    public void equip(ServerPlayer player, EquipmentSlot slot, ItemStack stack) {
        player.setItemSlot(slot, stack);
        gameBus.post(new LivingEquipmentChangeEvent(player, slot, stack));
    }

    /**
     * Posts only the after-damage event, so no health is taken, unlike a real hit.
     */
    public void hurt(LivingEntity victim, Entity attacker) {
        gameBus.post(new LivingDamageEvent.Post(victim, new DamageSource(attacker)));
    }

    public int command(CommandSourceStack source, String line) throws CommandSyntaxException {
        return server.getCommands().getDispatcher().execute(line, source);
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(args);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            try {
                host.command(host.server.createCommandSourceStack(), line);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void registerEvent(Class<T> eventClass, Consumer<T> onEvent) {
        if (eventClass == MicrophonePacketEvent.class) {
            microphoneListeners.add((Consumer<MicrophonePacketEvent>) onEvent);
        }
    }

    /** Returns true when the packet is forwarded, false when a plugin cancelled it. */
    public boolean sendMicrophonePacket(ServerPlayer sender) {
        MicrophonePacketEvent event = new MicrophonePacketEvent() {
            private boolean cancelled;

            @Override
            public VoicechatServerApi getVoicechat() {
                return Host.this;
            }

            @Override
            public MicrophonePacketEvent.VoicechatConnection getSenderConnection() {
                return () -> () -> sender;
            }

            @Override
            public void cancel() {
                cancelled = true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }
        };
        microphoneListeners.forEach(listener -> listener.accept(event));
        return !event.isCancelled();
    }
}
