/*
 * Carries no data and tells the client to show headshot feedback. Handling sets
 * Clients.headshotFeedBackDelay to 20 on the client's main thread, and the DistExecutor guard
 * keeps that assignment from running outside the client.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.Clients;

public class HeadShotFeedBackPacket implements IPacket<HeadShotFeedBackPacket> {
    /**
     * Writes nothing, and decode simply makes a new empty packet.
     */
    @Override
    public void encode(HeadShotFeedBackPacket message, FriendlyByteBuf buffer) {
    }

    @Override
    public HeadShotFeedBackPacket decode(FriendlyByteBuf buffer) {
        return new HeadShotFeedBackPacket();
    }

    @Override
    public void handle(HeadShotFeedBackPacket message, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Clients.headshotFeedBackDelay = 20));
        supplier.get().setPacketHandled(true);
    }
}
