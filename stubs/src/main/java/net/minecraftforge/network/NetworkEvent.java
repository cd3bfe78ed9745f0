// Stand-in for Forge's net.minecraftforge.network.NetworkEvent (host stub: only what gunscraft calls).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent extends Event {
    /** Stand-in context: the direction and, for client -> server packets, the sending player. */
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The sending player (client -> server); null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Stand-in: packets are handled on the receiving side's main thread already, so the work runs now. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        /** The stand-in does not check it. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
