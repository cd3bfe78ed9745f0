// Stand-in for Minecraft's net.minecraft.world.level.Level (host stub: only what gunscraft calls).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in level: holds its entities (by id) and a sparse block map (absent = air; every other block is a full cube),
 * ray-traces against those blocks, and records the sounds played in it (see {@link #playedSounds}).
 * Constructor: {@code Level(boolean isClientSide)}.
 */
public abstract class Level {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    /** isClientSide */
    public final boolean f_46443_;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** Stand-in: every particle added in this (client) level, in order. */
    public final List<AddedParticle> addedParticles = Collections.synchronizedList(new ArrayList<>());
    /** Stand-in: every sound played in (or sent to) this level, in order. */
    public final List<PlayedSound> playedSounds = Collections.synchronizedList(new ArrayList<>());

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    /** isClientSide */
    public boolean m_5776_() {
        return f_46443_;
    }

    /** dimension: the stand-in has the overworld only */
    public ResourceKey<Level> m_46472_() {
        return f_46428_;
    }

    /** registryAccess */
    public RegistryAccess m_9598_() {
        return RegistryAccess.ACTIVE;
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) {
            return false;
        }
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    /** getEntity(id) */
    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    /** Stand-in: all entities of the level (removed ones are dropped at the end of each tick). */
    public Collection<Entity> allEntities() {
        return Collections.unmodifiableCollection(new ArrayList<>(entities.values()));
    }

    /** Stand-in: one tick of the level: ticks every entity that is not removed, then drops the removed ones. */
    public void tickEntities() {
        for (Entity entity : new ArrayList<>(entities.values())) {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        }
        entities.values().removeIf(Entity::m_213877_);
    }

    /** getEntities(except, box, predicate) */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(e)) {
                list.add(e);
            }
        }
        return list;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(type.cast(e))) {
                list.add(type.cast(e));
            }
        }
        return list;
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> !e.m_5833_());
    }

    /** getBlockState */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** setBlock(pos, state, flags) */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored: unlike Minecraft, there are no neighbour or client updates and no
        // build-height limit.
        if (state.m_60795_()) {
            return blocks.remove(pos) != null;
        }
        return blocks.put(pos, state) != state;
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** Stand-in: the positions of all non-air blocks. */
    public Map<BlockPos, BlockState> allBlocks() {
        return Collections.unmodifiableMap(blocks);
    }

    /** clip: the first block the segment from -> to enters, or a miss at the end point */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        double best = Double.MAX_VALUE;
        int bestFace = -1;
        BlockPos bestPos = null;
        // Unlike Minecraft, every stored block is a full cube and the context's shape and fluid
        // modes are ignored; when fractions are equal, map order decides.
        for (BlockPos pos : blocks.keySet()) {
            double[] hit = new AABB(pos).clipFraction(from, to);
            if (hit != null && hit[0] < best) {
                best = hit[0];
                bestFace = (int) hit[1];
                bestPos = pos;
            }
        }
        Direction back = nearest(from.m_82546_(to));
        if (bestPos == null) {
            return BlockHitResult.m_82426_(to, back, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
        }
        Vec3 location = from.m_82549_(to.m_82546_(from).m_82490_(best));
        return new BlockHitResult(location, bestFace >= 0 ? Direction.m_122376_(bestFace) : back, bestPos, bestFace < 0);
    }

    private static Direction nearest(Vec3 v) {
        Direction best = Direction.NORTH;
        double max = -Double.MAX_VALUE;
        for (Direction dir : Direction.values()) {
            double dot = v.f_82479_ * dir.m_122429_() + v.f_82480_ * dir.m_122430_() + v.f_82481_ * dir.m_122431_();
            if (dot > max) {
                max = dot;
                best = dir;
            }
        }
        return best;
    }

    /** playSound(except, x, y, z, sound, source, volume, pitch): the stand-in records it in {@link #playedSounds} */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Recorded on either side; Minecraft's client plays it only when except is the local
        // player.
        playedSounds.add(new PlayedSound(except, x, y, z, sound, source, volume, pitch));
    }

    /** playLocalSound: only a client level plays it (recorded with except = null) */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        if (f_46443_) {
            playedSounds.add(new PlayedSound(null, x, y, z, sound, source, volume, pitch));
        }
    }

    /** addParticle: only a client level shows particles (recorded in {@link #addedParticles}) */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        if (f_46443_) {
            addedParticles.add(new AddedParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed));
        }
    }

    /** Stand-in: one particle added on the client. */
    public record AddedParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    /** Stand-in: one played sound ({@code except} = the player it was not sent to, may be null). */
    public record PlayedSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
