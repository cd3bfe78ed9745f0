/*
 * Keeps a PlayerStatus attached to each player and syncs it from the server to clients. The
 * capability is attached to every Player entity. At the end of each server-side player tick, a
 * status flagged dataChanged is sent to that player and to everyone tracking them, and the flag is
 * then cleared. When someone starts tracking a player, the tracker gets a full copy; on respawn,
 * the player gets AfterPlayerRebornPacket and the status is flagged, so the next tick resyncs it.
 */
package sheridan.gunscraft.capability;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.AfterPlayerRebornPacket;
import sheridan.gunscraft.network.packets.SyncPlayerStatusPacket;

@Mod.EventBusSubscriber(modid = "gunscraft")
public class PlayerStatusEvents {

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(PlayerStatusProvider.ID, new PlayerStatusProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Sending only in the END phase on the logical server means at most one send per player
        // tick, after that tick's changes have set the flag.
        if (event.phase == TickEvent.Phase.END && event.side == LogicalSide.SERVER) {
            PlayerStatus status = PlayerStatusProvider.getStatus(event.player);
            if (status.dataChanged) {
                Player player = event.player;
                PacketHandler.simpleChannel.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), createPacket(player, status));
                // The flag is cleared after sending, so any number of changes within one tick
                // produce a single packet.
                status.dataChanged = false;
            }
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof Player target && event.getEntity() instanceof ServerPlayer tracker) {
            PacketHandler.simpleChannel.send(PacketDistributor.PLAYER.with(() -> tracker), createPacket(target, PlayerStatusProvider.getStatus(target)));
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PacketHandler.simpleChannel.send(PacketDistributor.PLAYER.with(() -> player), new AfterPlayerRebornPacket());
            // Setting the flag instead of sending right away defers the resync to this player's
            // next server tick.
            PlayerStatusProvider.getStatus(player).dataChanged = true;
        }
    }

    private static SyncPlayerStatusPacket createPacket(Player player, PlayerStatus status) {
        // The packet carries the entity's m_19879_ value with the five status fields; dataChanged
        // itself is never sent.
        return new SyncPlayerStatusPacket(player.m_19879_(), status.lastShootRight, status.lastShootLeft, status.lastChamber,
                status.reloading, status.aiming);
    }
}
