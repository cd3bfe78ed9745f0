/*
 * Carries one entity's firing and aiming state to the client. The constructor fills six fields,
 * encode writes them as an int, three longs and two booleans, and decode reads them back in that
 * same order into a fresh packet. handle defers the update to the main thread and runs it only on
 * the client side, passing the values to Clients.updateClientPlayerStatus.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.Clients;

public class SyncPlayerStatusPacket implements IPacket<SyncPlayerStatusPacket> {
	public int id;

	public long lastShootRight;

	public long lastShootLeft;

	public long lastChamber;

	public boolean reloading;

	public boolean aiming;

	/**
	 * No-argument form used by decode, which fills every field itself.
	 */
	public SyncPlayerStatusPacket() {
	}

	public SyncPlayerStatusPacket(int id, long lastShootRight, long lastShootLeft, long lastChamber,
			boolean reloading, boolean aiming) {
		this.id = id;
		this.lastShootRight = lastShootRight;
		this.lastShootLeft = lastShootLeft;
		this.lastChamber = lastChamber;
		this.reloading = reloading;
		this.aiming = aiming;
	}

	@Override
	public void encode(SyncPlayerStatusPacket message, FriendlyByteBuf buffer) {
		// The write order must match decode exactly. The three longs have the same size, so
		// swapping two of them would not fail but would mix up the timestamps.
		buffer.writeInt(message.id);
		buffer.writeLong(message.lastShootRight);
		buffer.writeLong(message.lastShootLeft);
		buffer.writeLong(message.lastChamber);
		buffer.writeBoolean(message.reloading);
		buffer.writeBoolean(message.aiming);
	}

	@Override
	public SyncPlayerStatusPacket decode(FriendlyByteBuf buffer) {
		SyncPlayerStatusPacket packet = new SyncPlayerStatusPacket();
		packet.id = buffer.readInt();
		packet.lastShootRight = buffer.readLong();
		packet.lastShootLeft = buffer.readLong();
		packet.lastChamber = buffer.readLong();
		packet.reloading = buffer.readBoolean();
		packet.aiming = buffer.readBoolean();
		return packet;
	}

	@Override
	public void handle(SyncPlayerStatusPacket message, Supplier<NetworkEvent.Context> supplier) {
		supplier.get().enqueueWork(() -> {
			// The client call takes aiming before reloading, the reverse of the field and wire
			// order, so the arguments are listed in that order here.
			DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
					() -> () -> Clients.updateClientPlayerStatus(message.id, message.lastShootRight, message.lastShootLeft, message.lastChamber, message.aiming, message.reloading));
		});
		// Marked handled at once; the queued work still runs later on the main thread.
		supplier.get().setPacketHandled(true);
	}
}
