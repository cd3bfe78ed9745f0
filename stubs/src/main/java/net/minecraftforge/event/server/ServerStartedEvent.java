// Stand-in for Forge's net.minecraftforge.event.server.ServerStartedEvent (host stub: only what gunscraft calls).
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStartedEvent extends ServerLifecycleEvent {
    public ServerStartedEvent(MinecraftServer server) {
        super(server);
    }
}
