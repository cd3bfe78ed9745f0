/*
 * Reports a reload start or end for the gun in one hand. A start marks the sender's
 * PlayerStatusProvider capability as reloading and plays the gun's reload sound; an end reloads
 * the gun only if succeed is set, then clears the reloading flag either way.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.sounds.SoundEvents;

public class ReloadGunPacket implements IPacket<ReloadGunPacket> {

    public boolean isMainHand;
    public boolean succeed;
    public boolean start;

    public ReloadGunPacket() {
    }

    /**
     * Leaves succeed and start false, so the server takes the end path with succeed false: no
     * reload, only the reloading flag is cleared.
     */
    public ReloadGunPacket(boolean isMainHand) {
        this.isMainHand = isMainHand;
    }

    public ReloadGunPacket(boolean isMainHand, boolean succeed, boolean start) {
        this.isMainHand = isMainHand;
        this.succeed = succeed;
        this.start = start;
    }

    @Override
    public void encode(ReloadGunPacket message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.isMainHand);
        buffer.writeBoolean(message.succeed);
        buffer.writeBoolean(message.start);
    }

    @Override
    public ReloadGunPacket decode(FriendlyByteBuf buffer) {
        ReloadGunPacket packet = new ReloadGunPacket();
        packet.isMainHand = buffer.readBoolean();
        packet.succeed = buffer.readBoolean();
        packet.start = buffer.readBoolean();
        return packet;
    }

    @Override
    public void handle(ReloadGunPacket message, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() ->
        {
            ServerPlayer player = supplier.get().getSender();
            if (player != null)
            {
                boolean start = message.start;
                boolean isMainHand = message.isMainHand;
                // isMainHand picks the stack from m_21205_ or m_21206_.
                ItemStack heldStack = isMainHand ? player.m_21205_() : player.m_21206_();
                if (start) {
                    player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent(cap ->
                    {
                        cap.reloading = true;
                        // dataChanged is set with every change to reloading, both here and on the
                        // end path.
                        cap.dataChanged = true;
                    });

                    if (heldStack.m_41720_() instanceof GenericGun genericGun) {
                        // The sound plays only for GenericGun; other IGenericGun items still get
                        // the reloading flag.
                        SoundEvents.playSound(genericGun.normalReloadSound, player, 1.0f, 1.0f);
                    }

                } else {
                    // gun.reload runs before the flag is cleared, and the flag is cleared even
                    // when succeed is false, so a cancelled reload still ends.
                    if (message.succeed && heldStack.m_41720_() instanceof IGenericGun gun)
                    {
                        gun.reload(heldStack, player, isMainHand);
                    }

                    player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent(cap -> {
                        cap.reloading = false;
                        cap.dataChanged = true;
                    });
                }
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
