/*
 * Carries a purchase request to the server: a list of item stacks and a total price. On the wire
 * come the count, then the total, then each stack. decode rebuilds the list, and handle passes it
 * with the sending player to VendingMachine.deal on the main thread.
 */
package sheridan.gunscraft.network.packets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.blocks.VendingMachine;

public class VendingMachineDealPacket implements IPacket<VendingMachineDealPacket> {

	public List<ItemStack> products;
	public int totalAsset;
	/**
	 * The count written ahead of the stacks. The list constructor sets it from products.size(),
	 * and the no-argument constructor leaves it at 0.
	 */
	public int len;
	
	public VendingMachineDealPacket(List<ItemStack> products, int totalAsset) {
		this.products = products;
		this.totalAsset = totalAsset;
		len = products.size();
	}
	
	public VendingMachineDealPacket() {
		products = new ArrayList<>();
	}

	@Override
	public void encode(VendingMachineDealPacket message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.len);
		buffer.writeInt(message.totalAsset);
		if (message.products != null && message.len > 0) {
			for (ItemStack stack : message.products) {
				buffer.writeItemStack(stack, false);
			}
		}
	}

	@Override
	public VendingMachineDealPacket decode(FriendlyByteBuf buffer) {
		VendingMachineDealPacket packet = new VendingMachineDealPacket();
		int len = buffer.readInt();
		packet.len = len;
		packet.totalAsset = buffer.readInt();
		
		if (len > 0) {
			for (int i = 0; i < len; i ++) {
				ItemStack stack = buffer.m_130267_();
				// Stacks that are the same object as ItemStack.f_41583_ are dropped, so products
				// can be shorter than len. For example, len 3 with one such stack gives a list of
				// 2.
				if (stack != ItemStack.f_41583_) {
					packet.products.add(stack);
				}
			}
		}
		return packet;
	}

	@Override
	public void handle(VendingMachineDealPacket message, Supplier<NetworkEvent.Context> supplier) {
		supplier.get().enqueueWork(() -> {
			ServerPlayer player = supplier.get().getSender();
			// getSender is null when no server player is behind the connection, and then nothing
			// is done.
			if (player != null) {
				VendingMachine.deal(player, message.products, message.totalAsset);
			}
		});
		supplier.get().setPacketHandled(true);
	}

}
