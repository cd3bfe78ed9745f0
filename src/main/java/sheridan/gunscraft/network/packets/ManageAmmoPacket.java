/*
 * Fieldless packet: encode writes nothing and decode returns a new instance, so only its arrival
 * matters.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.items.ammos.GenericAmmo;

public class ManageAmmoPacket implements IPacket<ManageAmmoPacket>
{
    @Override
    public void encode(ManageAmmoPacket message, FriendlyByteBuf buffer)
    {

    }

    @Override
    public ManageAmmoPacket decode(FriendlyByteBuf buffer)
    {
        return new ManageAmmoPacket();
    }

    @Override
    public void handle(ManageAmmoPacket message, Supplier<NetworkEvent.Context> supplier)
    {
        // GenericAmmo.manageAmmo receives the sender on the main thread; the packet is marked
        // handled right away, before the queued work runs.
        supplier.get().enqueueWork(() ->
        {
            GenericAmmo.manageAmmo(supplier.get().getSender());
        });
        supplier.get().setPacketHandled(true);
    }
}
