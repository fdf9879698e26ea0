package net.minecraft.server.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

// Stand-in for the game.
public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> predicate) {
        // Searches all server players; the game searches only this level's players.
        return server.getPlayerList().getPlayers().stream().filter(predicate).toList();
    }

    @Override
    public RegistryAccess registryAccess() {
        return server.registryAccess();
    }
}
