// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (host stub: only what gunscraft calls).
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** Stand-in integrated server: one level (the overworld) and the player list; ticked by ModLoader. */
public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this);

    public MinecraftServer() {
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }
}
