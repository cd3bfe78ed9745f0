// Stand-in for Forge's net.minecraftforge.network.NetworkHooks (host stub: only what gunscraft calls).
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * openScreen: the server creates the menu and makes it the player's container menu; the "open container" message
 * (menu type, window id, title, extra data) is queued for the client, where ModLoader.tick() creates the client menu
 * from the type and the extra data and opens the screen registered for the type.
 */
public class NetworkHooks {
    private static final List<OpenContainer> QUEUE = new ArrayList<>();

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier) {
        openScreen(player, containerSupplier, buf -> {
        });
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) {
            return;
        }
        player.m_6915_();
        int openContainerId = player.m_9217_();
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = containerSupplier.m_7208_(openContainerId, player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        synchronized (QUEUE) {
            QUEUE.add(new OpenContainer(player, menu.m_6772_(), openContainerId, containerSupplier.m_5446_(), extraData.toByteArray()));
        }
        player.f_36096_ = menu;
    }

    /** Stand-in: takes (and empties) the queued open-container messages. */
    public static List<OpenContainer> takeQueued() {
        synchronized (QUEUE) {
            List<OpenContainer> out = new ArrayList<>(QUEUE);
            QUEUE.clear();
            return out;
        }
    }

    /** Stand-in: the open-container message for one player. */
    public record OpenContainer(ServerPlayer player, MenuType<?> type, int windowId, Component title, byte[] extraData) {
    }
}
