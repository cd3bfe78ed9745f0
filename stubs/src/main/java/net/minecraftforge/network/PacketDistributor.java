// Stand-in for Forge's net.minecraftforge.network.PacketDistributor (host stub: only what gunscraft calls).
package net.minecraftforge.network;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/** Packet targets. Stand-in: every player in the entity's level counts as tracking it. */
public class PacketDistributor<T> {
    /** One player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, player -> List.of(player));
    /** Every player that tracks the entity (not the entity itself). */
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, entity -> tracking(entity, false));
    /** Every player that tracks the entity, and the entity if it is a player. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, entity -> tracking(entity, true));
    /** Every player in the point's level within its radius (the "r2" value is compared as a radius, as Forge's PlayerList.broadcast does). */
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, PacketDistributor::near);
    /** Every player on the server. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT, v -> allPlayers());
    /** The server (from the client). */
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(NetworkDirection.PLAY_TO_SERVER, v -> List.of());

    private final NetworkDirection direction;
    private final Function<T, List<ServerPlayer>> recipients;

    private PacketDistributor(NetworkDirection direction, Function<T, List<ServerPlayer>> recipients) {
        this.direction = direction;
        this.recipients = recipients;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(direction, recipients.apply(input.get()));
    }

    public PacketTarget noArg() {
        return new PacketTarget(direction, recipients.apply(null));
    }

    private static List<ServerPlayer> allPlayers() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? List.of() : new ArrayList<>(server.m_6846_().m_11314_());
    }

    private static List<ServerPlayer> tracking(Entity entity, boolean self) {
        List<ServerPlayer> list = new ArrayList<>();
        if (entity.m_9236_() instanceof ServerLevel level) {
            for (ServerPlayer p : level.m_6907_()) {
                if (self || p != entity) {
                    list.add(p);
                }
            }
        }
        return list;
    }

    private static List<ServerPlayer> near(TargetPoint point) {
        List<ServerPlayer> list = new ArrayList<>();
        for (ServerPlayer p : allPlayers()) {
            if (p != point.excluded && p.m_9236_().m_46472_() == point.dim) {
                double dx = point.x - p.m_20185_();
                double dy = point.y - p.m_20186_();
                double dz = point.z - p.m_20189_();
                if (dx * dx + dy * dy + dz * dz < point.r2 * point.r2) {
                    list.add(p);
                }
            }
        }
        return list;
    }

    public static final class TargetPoint {
        private final ServerPlayer excluded;
        public final double x;
        public final double y;
        public final double z;
        public final double r2;
        public final ResourceKey<Level> dim;

        public TargetPoint(ServerPlayer excluded, double x, double y, double z, double r2, ResourceKey<Level> dim) {
            this.excluded = excluded;
            this.x = x;
            this.y = y;
            this.z = z;
            this.r2 = r2;
            this.dim = dim;
        }

        public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) {
            this(null, x, y, z, r2, dim);
        }

        public static Supplier<TargetPoint> p(double x, double y, double z, double r2, ResourceKey<Level> dim) {
            TargetPoint tp = new TargetPoint(x, y, z, r2, dim);
            return () -> tp;
        }
    }

    /** Where a packet goes: the direction and, to clients, the receiving players. */
    public static class PacketTarget {
        private final NetworkDirection direction;
        private final List<ServerPlayer> players;

        PacketTarget(NetworkDirection direction, List<ServerPlayer> players) {
            this.direction = direction;
            this.players = players;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** Stand-in: the receiving players (to-client targets). */
        public List<ServerPlayer> getPlayers() {
            return players;
        }
    }
}
