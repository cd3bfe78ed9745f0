/*
 * Asks the server to change the fire mode of the gun in one hand. The payload is a single boolean
 * naming the hand; the handler runs on the server thread, picks the stack from that hand and calls
 * switchFireMode only when the item is a GenericGun, and it ignores packets that have no sending
 * player.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.items.guns.GenericGun;

public class SwitchFireModePacket implements IPacket<SwitchFireModePacket> {

    public boolean isMainHand;

    /**
     * Gives decode an empty packet to start from before it fills the field.
     */
    public SwitchFireModePacket() {
    }

    public SwitchFireModePacket(boolean isMainHand) {
        this.isMainHand = isMainHand;
    }

    @Override
    public void encode(SwitchFireModePacket message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.isMainHand);
    }

    @Override
    public SwitchFireModePacket decode(FriendlyByteBuf buffer) {
        SwitchFireModePacket packet = new SwitchFireModePacket();
        packet.isMainHand = buffer.readBoolean();
        return packet;
    }

    @Override
    public void handle(SwitchFireModePacket message, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() ->
        {
            ServerPlayer player = supplier.get().getSender();
            if (player != null) {
                ItemStack heldStack = message.isMainHand ? player.m_21205_() : player.m_21206_();
                if (heldStack.m_41720_() instanceof GenericGun gun) {
                    gun.switchFireMode(heldStack);
                }
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
