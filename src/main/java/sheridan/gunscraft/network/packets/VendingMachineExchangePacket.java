/*
 * Asks the server to exchange cash for the sending player. The three ints exchangeVal,
 * minExchangeVal and itemId are written and read in that fixed order. handle forwards them with
 * the player to Cash.exchange on the main thread.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.items.Cash;

public class VendingMachineExchangePacket implements IPacket<VendingMachineExchangePacket> {

	public int exchangeVal;
	public int minExchangeVal;
	public int itemId;
	
	public VendingMachineExchangePacket(int exchangeVal, int minExchangeVal, int itemId) {
		this.exchangeVal = exchangeVal;
		this.minExchangeVal = minExchangeVal;
		this.itemId = itemId;
	}
	
	public VendingMachineExchangePacket() {}
	
	@Override
	public void encode(VendingMachineExchangePacket message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.exchangeVal);
		buffer.writeInt(message.minExchangeVal);
		buffer.writeInt(message.itemId);
	}

	@Override
	public VendingMachineExchangePacket decode(FriendlyByteBuf buffer) {
		VendingMachineExchangePacket packet = new VendingMachineExchangePacket();
		packet.exchangeVal = buffer.readInt();
		packet.minExchangeVal = buffer.readInt();
		packet.itemId = buffer.readInt();
		return packet;
	}

	@Override
	public void handle(VendingMachineExchangePacket message, Supplier<NetworkEvent.Context> supplier) {
		supplier.get().enqueueWork(() -> {
			// A null sender means no server player is attached to this connection, and the request
			// is ignored.
			ServerPlayer player = supplier.get().getSender();
			if (player != null) {
				// Cash.exchange takes the player as its second argument, between exchangeVal and
				// minExchangeVal, unlike the field order.
				Cash.exchange(message.exchangeVal, player, message.minExchangeVal, message.itemId);
			}
		});
		supplier.get().setPacketHandled(true);
	}

}
