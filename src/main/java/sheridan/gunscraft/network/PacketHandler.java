/*
 * Sets up the mod's single network channel and registers each packet type on it with a direction.
 * Each packet class serves as its own codec: one instance is created per type and its encode,
 * decode and handle methods are bound to the channel, while decode builds new instances for the
 * messages that arrive. Message ids come from a counter, so the order of the register calls fixes
 * each type's id, and that order must be the same on client and server.
 */
package sheridan.gunscraft.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import sheridan.gunscraft.network.packets.AfterPlayerRebornPacket;
import sheridan.gunscraft.network.packets.ChamberGunPacket;
import sheridan.gunscraft.network.packets.HeadShotFeedBackPacket;
import sheridan.gunscraft.network.packets.IPacket;
import sheridan.gunscraft.network.packets.ManageAmmoPacket;
import sheridan.gunscraft.network.packets.NewSetAttachmentPacket;
import sheridan.gunscraft.network.packets.OpenAttachmentMenuPacket;
import sheridan.gunscraft.network.packets.ParticlePacket;
import sheridan.gunscraft.network.packets.ReloadGunPacket;
import sheridan.gunscraft.network.packets.ShootGunPacket;
import sheridan.gunscraft.network.packets.ShotGunReloadPacket;
import sheridan.gunscraft.network.packets.SwitchFireModePacket;
import sheridan.gunscraft.network.packets.SyncPlayerStatusPacket;
import sheridan.gunscraft.network.packets.UpdateGunPropertiesPacket;
import sheridan.gunscraft.network.packets.VendingMachineDealPacket;
import sheridan.gunscraft.network.packets.VendingMachineExchangePacket;
import sheridan.gunscraft.network.packets.VendingMachineUpdateAssetPacket;
import sheridan.gunscraft.network.packets.updateVendingMachineProductsPacket;

public class PacketHandler {
    /**
     * Each side accepts a peer only when its version string equals this one, so changing it
     * separates incompatible builds.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel simpleChannel = NetworkRegistry.newSimpleChannel(new ResourceLocation("gunscraft", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Holds the next message id, which goes up by one for each registration.
     */
    private static int id = 0;

    /**
     * Registers ten client-to-server packets followed by seven server-to-client ones, which gives
     * ids 0 to 16: ShootGunPacket gets 0 and HeadShotFeedBackPacket gets 16. Adding a type
     * anywhere but the end shifts the ids of every type after it.
     */
    public static void register() {
        register(ShootGunPacket.class, new ShootGunPacket(), NetworkDirection.PLAY_TO_SERVER);
        register(SwitchFireModePacket.class, new SwitchFireModePacket(), NetworkDirection.PLAY_TO_SERVER);
        register(ReloadGunPacket.class, new ReloadGunPacket(), NetworkDirection.PLAY_TO_SERVER);
        register(ShotGunReloadPacket.class, new ShotGunReloadPacket(), NetworkDirection.PLAY_TO_SERVER);
        register(ChamberGunPacket.class, new ChamberGunPacket(), NetworkDirection.PLAY_TO_SERVER);
        register(ManageAmmoPacket.class, new ManageAmmoPacket(), NetworkDirection.PLAY_TO_SERVER);
        register(OpenAttachmentMenuPacket.class, new OpenAttachmentMenuPacket(), NetworkDirection.PLAY_TO_SERVER);
        register(NewSetAttachmentPacket.class, new NewSetAttachmentPacket(), NetworkDirection.PLAY_TO_SERVER);
        register(VendingMachineDealPacket.class, new VendingMachineDealPacket(), NetworkDirection.PLAY_TO_SERVER);
        register(VendingMachineExchangePacket.class, new VendingMachineExchangePacket(), NetworkDirection.PLAY_TO_SERVER);
        register(SyncPlayerStatusPacket.class, new SyncPlayerStatusPacket(), NetworkDirection.PLAY_TO_CLIENT);
        register(UpdateGunPropertiesPacket.class, new UpdateGunPropertiesPacket(), NetworkDirection.PLAY_TO_CLIENT);
        register(updateVendingMachineProductsPacket.class, new updateVendingMachineProductsPacket(), NetworkDirection.PLAY_TO_CLIENT);
        register(VendingMachineUpdateAssetPacket.class, new VendingMachineUpdateAssetPacket(), NetworkDirection.PLAY_TO_CLIENT);
        register(AfterPlayerRebornPacket.class, new AfterPlayerRebornPacket(), NetworkDirection.PLAY_TO_CLIENT);
        register(ParticlePacket.class, new ParticlePacket(), NetworkDirection.PLAY_TO_CLIENT);
        register(HeadShotFeedBackPacket.class, new HeadShotFeedBackPacket(), NetworkDirection.PLAY_TO_CLIENT);
    }

    /**
     * Limits each message to the given direction; the prototype's methods receive the message
     * explicitly, so its own fields are never used.
     */
    private static <T extends IPacket<T>> void register(Class<T> type, T packet, NetworkDirection direction) {
        simpleChannel.registerMessage(id++, type, packet::encode, packet::decode, packet::handle, Optional.of(direction));
    }
}
