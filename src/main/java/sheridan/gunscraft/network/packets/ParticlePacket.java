/*
 * Carries a block position, an exact Vec3, a face index and a force value, and on receipt hands
 * them to Clients.playBulletHitParticle on the client only. The constructor turns a Direction into
 * 0..5, and encode and decode move the fields in one fixed order.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.Clients;

public class ParticlePacket implements IPacket<ParticlePacket> {
    public BlockPos blockPos;
    public Vec3 pos;
    /**
     * Stays -1 unless set by the Direction constructor or by decode.
     */
    public int directionIndex = -1;
    public int force;

    public ParticlePacket() {
    }

    public ParticlePacket(BlockPos blockPos, Vec3 pos, Direction direction, int force) {
        this.blockPos = blockPos;
        this.pos = pos;
        this.directionIndex = getIndex(direction);
        this.force = force;
    }

    private int getIndex(Direction direction) {
        // Covers all six Direction values, so no default is needed; WEST gives 4, and a null
        // direction throws NullPointerException.
        return switch (direction) {
            case UP -> 0;
            case DOWN -> 1;
            case SOUTH -> 2;
            case NORTH -> 3;
            case WEST -> 4;
            case EAST -> 5;
        };
    }

    @Override
    public void encode(ParticlePacket message, FriendlyByteBuf buffer)
    {
        buffer.m_130064_(message.blockPos);
        buffer.writeDouble(message.pos.f_82479_);
        buffer.writeDouble(message.pos.f_82480_);
        buffer.writeDouble(message.pos.f_82481_);
        buffer.writeInt(message.directionIndex);
        buffer.writeInt(message.force);
    }

    @Override
    public ParticlePacket decode(FriendlyByteBuf buffer)
    {
        ParticlePacket particlePacket = new ParticlePacket();
        particlePacket.blockPos = buffer.m_130135_();
        // Java evaluates the three readDouble calls left to right, so x, y and z come back in the
        // order encode wrote them.
        particlePacket.pos = new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
        particlePacket.directionIndex = buffer.readInt();
        particlePacket.force = buffer.readInt();
        return particlePacket;
    }

    @Override
    public void handle(ParticlePacket message, Supplier<NetworkEvent.Context> supplier) {
        // Queued for the main thread; DistExecutor keeps a server from loading Clients.
        supplier.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Clients.playBulletHitParticle(message.blockPos, message.pos, message.directionIndex, message.force)));
        supplier.get().setPacketHandled(true);
    }
}
