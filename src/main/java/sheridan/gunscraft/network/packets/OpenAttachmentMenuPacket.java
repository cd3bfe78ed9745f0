/*
 * Sends a client request, with no payload, for the server to open the attachment menu for the
 * sending player. The work runs on the server thread through enqueueWork, and nothing happens when
 * there is no sending player.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

import sheridan.gunscraft.container.provider.AttachmentMenuProvider;

public class OpenAttachmentMenuPacket implements IPacket<OpenAttachmentMenuPacket> {

    @Override
    public void encode(OpenAttachmentMenuPacket message, FriendlyByteBuf buffer) {
    }

    @Override
    public OpenAttachmentMenuPacket decode(FriendlyByteBuf buffer) {
        return new OpenAttachmentMenuPacket();
    }

    @Override
    public void handle(OpenAttachmentMenuPacket message, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            ServerPlayer player = supplier.get().getSender();
            if (player != null) {
                // Opens the screen through NetworkHooks, so the server opens the menu and tells
                // the client to show it.
                NetworkHooks.openScreen(player, new AttachmentMenuProvider());
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
