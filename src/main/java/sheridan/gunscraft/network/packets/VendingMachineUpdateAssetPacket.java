/*
 * Pushes a single int asset value to the client, where Clients.setVendingMachineAssetChange
 * receives it on the main thread. The value travels as one int, and decode builds the packet
 * through the one-argument constructor instead of setting the field.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.Clients;

public class VendingMachineUpdateAssetPacket implements IPacket<VendingMachineUpdateAssetPacket> {

	public int asset;
	
	public VendingMachineUpdateAssetPacket() {}
	
	public VendingMachineUpdateAssetPacket(int asset) {
		this.asset = asset;
	}
	
	@Override
	public void encode(VendingMachineUpdateAssetPacket message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.asset);
	}

	@Override
	public VendingMachineUpdateAssetPacket decode(FriendlyByteBuf buffer) {
		return new VendingMachineUpdateAssetPacket(buffer.readInt());
	}

	@Override
	public void handle(VendingMachineUpdateAssetPacket message, Supplier<NetworkEvent.Context> supplier) {
		supplier.get().enqueueWork(() -> {
			// On a dedicated server this does nothing, since the call only runs on the client
			// side.
			DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
					() -> () -> Clients.setVendingMachineAssetChange(message.asset));
		});
		supplier.get().setPacketHandled(true);
	}

}
