/*
 * Fieldless packet: encode writes no bytes and decode just makes a new instance, so its arrival
 * alone triggers Clients.afterPlayerReborn.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.Clients;

public class AfterPlayerRebornPacket implements IPacket<AfterPlayerRebornPacket>
{
    @Override
    public void encode(AfterPlayerRebornPacket message, FriendlyByteBuf buffer) {
    }

    @Override
    public AfterPlayerRebornPacket decode(FriendlyByteBuf buffer)
    {
        return new AfterPlayerRebornPacket();
    }

    @Override
    public void handle(AfterPlayerRebornPacket message, Supplier<NetworkEvent.Context> supplier)
    {
        // The work is queued for the main thread, and DistExecutor runs it only on the client so a
        // server never touches Clients.
        supplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> Clients::afterPlayerReborn));
        supplier.get().setPacketHandled(true);
    }
}
