/*
 * Sends vending machine product data as a CompoundTag to the client, which passes it to
 * Clients.syncVendingMachineProducts on the main thread. The layout matches
 * UpdateGunPropertiesPacket: one tag written with m_130079_ and read with m_130260_. Only the
 * client method called is different.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.Clients;

public class updateVendingMachineProductsPacket implements IPacket<updateVendingMachineProductsPacket> {
	public CompoundTag data;
	
	public updateVendingMachineProductsPacket() {}
	
	public updateVendingMachineProductsPacket(CompoundTag data) {
		this.data = data;
	}

	@Override
	public void encode(updateVendingMachineProductsPacket message, FriendlyByteBuf buffer) {
		buffer.m_130079_(message.data);
	}

	@Override
	public updateVendingMachineProductsPacket decode(FriendlyByteBuf buffer) {
		updateVendingMachineProductsPacket packet = new updateVendingMachineProductsPacket();
		packet.data = buffer.m_130260_();
		return packet;
	}

	@Override
	public void handle(updateVendingMachineProductsPacket message, Supplier<NetworkEvent.Context> supplier) {
		supplier.get().enqueueWork(() -> {
			DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
					() -> () -> Clients.syncVendingMachineProducts(message.data));
		});
		// Set at once so the network layer treats the packet as consumed; the client work still
		// runs later through enqueueWork.
		supplier.get().setPacketHandled(true);	
	}
	
	
}
