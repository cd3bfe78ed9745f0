/*
 * Sent by the client for each shot: it names the hand and the spread to use, and the server fires
 * the gun held in that hand on its main thread. encode and decode write and then read the boolean
 * followed by the float, so both must keep this order.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.items.guns.GenericGun;

public class ShootGunPacket implements IPacket<ShootGunPacket> {

    /**
     * Names which hand holds the gun; false means the off hand.
     */
    public boolean isMainHand;
    public float spread;

    /**
     * Gives decode an empty packet to fill.
     */
    public ShootGunPacket() {
    }

    public ShootGunPacket(boolean isMainHand, float spread) {
        this.isMainHand = isMainHand;
        this.spread = spread;
    }

    @Override
    public void encode(ShootGunPacket message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.isMainHand);
        buffer.writeFloat(message.spread);
    }

    @Override
    public ShootGunPacket decode(FriendlyByteBuf buffer) {
        ShootGunPacket packet = new ShootGunPacket();
        packet.isMainHand = buffer.readBoolean();
        packet.spread = buffer.readFloat();
        return packet;
    }

    @Override
    public void handle(ShootGunPacket message, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() ->
        {
            ServerPlayer player = supplier.get().getSender();
            if (player != null) {
                ItemStack heldStack = message.isMainHand ? player.m_21205_() : player.m_21206_();
                if (heldStack.m_41720_() instanceof GenericGun gun) {
                    // Plays the fire sound only when ammo is left, but shoot is called either way,
                    // so shoot handles the empty case.
                    if (gun.getAmmoLeft(heldStack) > 0) {
                        gun.playFireSound(heldStack, player);
                    }
                    gun.shoot(heldStack, player, message.isMainHand, message.spread);
                }
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
