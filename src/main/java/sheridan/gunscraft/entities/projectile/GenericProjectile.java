/*
 * Moves a bullet along its motion vector and resolves hits each tick. While the level's f_46443_
 * is false, it clips the tick's segment against block colliders, then searches for a living entity
 * along the possibly shortened segment; an entity hit wins over a block hit. An entity hit applies
 * range-scaled damage, doubled on head shots, and can notify the shooter. A block hit sends a
 * particle packet to nearby players. Either hit ends the projectile with m_146870_; otherwise it
 * advances and ends itself once it has travelled more than three times its effective range.
 */
package sheridan.gunscraft.entities.projectile;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import sheridan.gunscraft.DamageTypes;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.entities.projectile.utils.HeadBox;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.HeadShotFeedBackPacket;
import sheridan.gunscraft.network.packets.ParticlePacket;

public class GenericProjectile extends Projectile {
    public static final float HEAD_SHOT_MULTIPLIER = 2.0f;
    private static final double PARTICLE_DISTANCE = 64;

    /**
     * Full damage, dealt up to effectiveRange.
     */
    private float damage;
    /**
     * Floor that the falloff in getDamage never goes below.
     */
    private float minDamage;
    /**
     * Distance with no falloff; three times this value is also the projectile's lifetime distance.
     */
    private float effectiveRange;
    /**
     * Passed unchanged into the particle packet on block hits.
     */
    private int force;
    // blocks
    private double travelled;

    public GenericProjectile(EntityType<? extends GenericProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Copies the ballistic values, records the shooter, places the projectile at the shooter's
     * m_20185_, m_20188_ and m_20189_, and aims it along ray with speed and inaccuracy through
     * m_6686_.
     */
    public GenericProjectile(EntityType<? extends GenericProjectile> type, Level level, Player shooter, Vec3 ray, float speed, float inaccuracy,
                             float damage, float minDamage, int modelType, float effectiveRange, int force, IGenericGun gun) {
        this(type, level);
        this.damage = damage;
        this.minDamage = minDamage;
        this.effectiveRange = effectiveRange;
        this.force = force;
        this.m_5602_(shooter);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_());
        this.m_6686_(ray.f_82479_, ray.f_82480_, ray.f_82481_, speed, inaccuracy);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = this.m_20184_();
        Vec3 start = this.m_20182_();
        Vec3 end = start.m_82549_(motion);
        if (!this.m_9236_().f_46443_) {
            // Blocks are clipped first so the entity search below can stop at the wall; a target
            // standing behind that block on this tick is not found.
            BlockHitResult blockHit = this.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            if (blockHit.m_6662_() != HitResult.Type.MISS) {
                end = blockHit.m_82450_();
            }
            // The search box is the bounding box stretched by motion and grown by 1.0 on every
            // side, filtered through canHit.
            EntityHitResult entityHit = ProjectileUtil.m_37304_(this.m_9236_(), this, start, end,
                    this.m_20191_().m_82369_(motion).m_82400_(1.0), this::canHit);
            if (entityHit != null) {
                hitEntity(entityHit.m_82443_(), start, end);
                return;
            }
            // A block hit is handled only when no entity was found in front of it.
            if (blockHit.m_6662_() != HitResult.Type.MISS) {
                hitBlock(blockHit);
                return;
            }
        }
        // Reached when nothing was hit, or when f_46443_ is true; the position then advances by
        // exactly one motion step.
        this.m_6034_(end.f_82479_, end.f_82480_, end.f_82481_);
        travelled += motion.m_82553_();
        // With effectiveRange 50, the projectile ends once travelled exceeds 150.
        if (!this.m_9236_().f_46443_ && travelled > effectiveRange * 3) {
            this.m_146870_();
        }
    }

    private boolean canHit(Entity entity) {
        // Accepts only living entities, never the owner returned by m_19749_, and only those that
        // m_5603_ accepts.
        return entity instanceof LivingEntity && entity != this.m_19749_() && this.m_5603_(entity);
    }

    /**
     * Gives full damage up to effectiveRange, then a linear drop that reaches minDamage at twice
     * the range and is clamped there. For damage 10, minDamage 4, range 20 and distance 30, fall =
     * 0.5 and the result is 10 - 6*0.5 = 7. At distance 50, fall = 1.5 gives 1, which is clamped
     * to 4.
     */
    private float getDamage(double distance) {
        if (distance <= effectiveRange) {
            return damage;
        }
        float fall = (float) ((distance - effectiveRange) / effectiveRange);
        return Math.max(minDamage, damage - (damage - minDamage) * fall);
    }

    private void hitEntity(Entity target, Vec3 from, Vec3 to) {
        Entity shooter = this.m_19749_();
        // Distance runs from this tick's start to the target and is added to the travel of earlier
        // ticks before falloff is applied.
        double distance = from.m_82554_(target.m_20182_());
        float amount = getDamage(travelled + distance);
        // the shot's line carried on through the target: this tick's segment may end in front of the head
        Vec3 through = from.m_82549_(to.m_82546_(from).m_82541_().m_82490_(distance + target.m_20205_() + target.m_20206_()));
        // A head shot needs head shots enabled in config, a HeadBox entry for the target's type,
        // and the extended ray crossing that box; types without an entry never get the multiplier.
        boolean headShot = CommonConfig.getEnableHeadShot() && HeadBox.contains(target.m_6095_())
                && HeadBox.getBox(target.m_6095_()).createAABB(target).m_82371_(from, through).isPresent();
        if (headShot) {
            // For example, 7 damage becomes 14.
            amount *= HEAD_SHOT_MULTIPLIER;
        }
        // bullets come faster than the hurt cooldown
        target.f_19802_ = 0;
        // The feedback packet goes out only when this call returned true, the hit was a head shot,
        // and the shooter is a ServerPlayer.
        boolean hurt = target.m_6469_(DamageTypes.getDamageSource(this.m_9236_(), DamageTypes.GENERIC_PROJECTILE, this, shooter), amount);
        if (hurt && headShot && shooter instanceof ServerPlayer player) {
            PacketHandler.simpleChannel.send(PacketDistributor.PLAYER.with(() -> player), new HeadShotFeedBackPacket());
        }
        // The projectile ends on any entity hit, even when the damage call returned false.
        this.m_146870_();
    }

    private void hitBlock(BlockHitResult hit) {
        Vec3 pos = hit.m_82450_();
        // Players within PARTICLE_DISTANCE of the impact point in this level's m_46472_ receive
        // the hit's m_82425_, the impact point, m_82434_ and force.
        PacketHandler.simpleChannel.send(PacketDistributor.NEAR.with(PacketDistributor.TargetPoint.p(pos.f_82479_, pos.f_82480_, pos.f_82481_,
                        PARTICLE_DISTANCE, this.m_9236_().m_46472_())),
                new ParticlePacket(hit.m_82425_(), pos, hit.m_82434_(), force));
        this.m_146870_();
    }
}
