// Stand-in for Minecraft's net.minecraft.server.players.PlayerList (host stub: only what gunscraft calls).
package net.minecraft.server.players;

import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /** getPlayers */
    public List<ServerPlayer> m_11314_() {
        return Collections.unmodifiableList(players);
    }

    /** Stand-in: adds a logged-in player (ModLoader.login). */
    public void addPlayer(ServerPlayer player) {
        players.add(player);
    }

    /** Stand-in: drops a player. */
    public void removePlayer(ServerPlayer player) {
        players.remove(player);
    }
}
