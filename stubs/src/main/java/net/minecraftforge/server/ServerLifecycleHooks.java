// Stand-in for Forge's net.minecraftforge.server.ServerLifecycleHooks (host stub: only what gunscraft calls).
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /** Stand-in: set by ModLoader when the server starts / stops. */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
