// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (host stub: only what gunscraft calls).
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** Stand-in integrated server: one level (the overworld) and the player list; ticked by ModLoader. */
public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this);
    private int tickCount;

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

    /** registryAccess */
    public RegistryAccess m_206579_() {
        return RegistryAccess.ACTIVE;
    }

    /** getTickCount */
    public int m_129921_() {
        return tickCount;
    }

    /** Stand-in: counts a server tick (ModLoader.tick). */
    public void countTick() {
        ++tickCount;
    }
}
