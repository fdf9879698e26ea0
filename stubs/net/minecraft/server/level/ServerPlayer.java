package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

// Stand-in for the game.
public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final List<String> received = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, String name, UUID uuid) {
        super(server.overworld(), name, uuid);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public void sendSystemMessage(Component message) {
        // Recorded and printed here; the game sends it to the client.
        received.add(message.getString());
        System.out.println("[to " + getScoreboardName() + "] " + message.getString());
    }
}
