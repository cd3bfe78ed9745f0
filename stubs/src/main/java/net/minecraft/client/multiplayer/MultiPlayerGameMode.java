// Stand-in for Minecraft's net.minecraft.client.multiplayer.MultiPlayerGameMode (host stub: only what gunscraft calls).
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

// Stand-in: what vanilla sends to the server as packets (container clicks, container close) is queued as actions on
// the server player; the host (ModLoader.tick) takes them (takeQueued()) and runs each on that player.
public class MultiPlayerGameMode {
    private static final List<Consumer<ServerPlayer>> TO_SERVER = new ArrayList<>();

    // handleInventoryMouseClick: the click is applied to the client menu and queued for the server's
    public void m_171799_(int containerId, int slotId, int button, ClickType clickType, Player player) {
        AbstractContainerMenu menu = player.f_36096_;
        if (containerId != menu.f_38840_) {
            return;
        }
        menu.m_150399_(slotId, button, clickType, player);
        queue(serverPlayer -> {
            if (serverPlayer.f_36096_.f_38840_ == containerId) {
                serverPlayer.f_36096_.m_150399_(slotId, button, clickType, serverPlayer);
            }
        });
    }

    /** Stand-in: queues an action for the server player (a packet to the server in vanilla). */
    public static void queue(Consumer<ServerPlayer> action) {
        synchronized (TO_SERVER) {
            TO_SERVER.add(action);
        }
    }

    /** Stand-in: takes (and empties) the queued server-bound actions. */
    public static List<Consumer<ServerPlayer>> takeQueued() {
        synchronized (TO_SERVER) {
            List<Consumer<ServerPlayer>> out = new ArrayList<>(TO_SERVER);
            TO_SERVER.clear();
            return out;
        }
    }
}
