/*
 * Sends a CompoundTag of gun properties to the client, where handle passes it to
 * Clients.syncGunProperties on the main thread. encode writes the tag with m_130079_, and decode
 * reads it with m_130260_ into a packet made by the no-argument constructor.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.Clients;

public class UpdateGunPropertiesPacket implements IPacket<UpdateGunPropertiesPacket> {
	public CompoundTag data;
	
	public UpdateGunPropertiesPacket() {}
	
	public UpdateGunPropertiesPacket(CompoundTag data) {
		this.data = data;
	}
	
	@Override
	public void encode(UpdateGunPropertiesPacket message, FriendlyByteBuf buffer) {
		buffer.m_130079_(message.data);
	}

	@Override
	public UpdateGunPropertiesPacket decode(FriendlyByteBuf buffer) {
		UpdateGunPropertiesPacket packet = new UpdateGunPropertiesPacket();
		packet.data = buffer.m_130260_();
		return packet;
	}

	@Override
	public void handle(UpdateGunPropertiesPacket message, Supplier<NetworkEvent.Context> supplier) {
		supplier.get().enqueueWork(() -> {
			// unsafeRunWhenOn skips the call on a dedicated server, so this packet only has an
			// effect when a client receives it.
			DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
					() -> () -> Clients.syncGunProperties(message.data));
		});
		supplier.get().setPacketHandled(true);
		
	}

}
