// Stand-in for Forge's net.minecraftforge.event.server.ServerStoppedEvent (host stub: only what gunscraft calls).
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStoppedEvent extends ServerLifecycleEvent {
    public ServerStoppedEvent(MinecraftServer server) {
        super(server);
    }
}
