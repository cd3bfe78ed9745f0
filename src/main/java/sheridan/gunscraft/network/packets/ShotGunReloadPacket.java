/*
 * Drives a reload in steps for the gun in one hand. A start packet sets the sender's reloading
 * flag and plays the reload sound; other packets may stop the reload, add ammo through
 * IGenericGun.reload, or both, each decided by its own flag.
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

public class ShotGunReloadPacket implements IPacket<ShotGunReloadPacket> {

    public boolean isMainHand;
    public boolean stopReload;
    /**
     * Declared after stopReload, but the wire order is isMainHand, stopReload, start, increaseAmmo
     * in encode, decode and the constructor.
     */
    public boolean increaseAmmo;
    public boolean start;

    public ShotGunReloadPacket() {
    }

    public ShotGunReloadPacket(boolean isMainHand, boolean stopReload, boolean start,boolean increaseAmmo) {
        this.isMainHand = isMainHand;
        this.stopReload = stopReload;
        this.start = start;
        this.increaseAmmo = increaseAmmo;
    }

    @Override
    public void encode(ShotGunReloadPacket message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.isMainHand);
        buffer.writeBoolean(message.stopReload);
        buffer.writeBoolean(message.start);
        buffer.writeBoolean(message.increaseAmmo);
    }

    @Override
    public ShotGunReloadPacket decode(FriendlyByteBuf buffer) {
        ShotGunReloadPacket packet = new ShotGunReloadPacket();
        packet.isMainHand = buffer.readBoolean();
        packet.stopReload = buffer.readBoolean();
        packet.start = buffer.readBoolean();
        packet.increaseAmmo = buffer.readBoolean();
        return packet;
    }

    @Override
    public void handle(ShotGunReloadPacket message, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() ->
        {
            // getSender() is null when the packet did not come from a player, and then the packet
            // does nothing.
            ServerPlayer player = supplier.get().getSender();
            if (player != null)
            {
                boolean start = message.start;
                boolean isMainHand = message.isMainHand;
                // isMainHand picks the stack from m_21205_ or m_21206_.
                ItemStack heldStack = isMainHand ? player.m_21205_() : player.m_21206_();
                // With start true, stopReload and increaseAmmo are ignored.
                if (start) {
                    player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent(cap ->
                    {
                        cap.reloading = true;
                        // dataChanged is set alongside reloading at each change.
                        cap.dataChanged = true;
                    });

                    if (heldStack.m_41720_() instanceof GenericGun genericGun) {
                        SoundEvents.playSound(genericGun.normalReloadSound, player, 1.0f, 1.0f);
                    }

                } else
                {
                    // The two flags are independent: stopReload false with increaseAmmo true adds
                    // ammo while reloading stays true, so more such packets can follow; both true
                    // clears the flag first, then adds ammo.
                    if (message.stopReload)
                    {
                        player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent(cap -> {
                            cap.reloading = false;
                            cap.dataChanged = true;
                        });
                    }
                    // Unlike the start branch, which needs GenericGun for the sound, adding ammo
                    // accepts any IGenericGun.
                    if (message.increaseAmmo && heldStack.m_41720_() instanceof IGenericGun gun)
                    {
                        gun.reload(heldStack, player, isMainHand);
                    }
                }
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
