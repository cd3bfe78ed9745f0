// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile (host stub: only what gunscraft calls).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import java.util.Random;

public abstract class Projectile extends Entity {
    private final Random random = new Random();
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** setOwner */
    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    /** getOwner */
    public Entity m_19749_() {
        // Returns the stored reference even once removed; Minecraft re-finds a removed owner by
        // UUID.
        return owner;
    }

    /** shoot(x, y, z, velocity, inaccuracy): motion along the direction, spread by the inaccuracy; faces it */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(triangle(0.0172275D * inaccuracy), triangle(0.0172275D * inaccuracy),
                triangle(0.0172275D * inaccuracy)).m_82490_(velocity);
        m_20256_(v);
        double horizontal = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * (180F / Math.PI)));
        m_146926_((float) (Math.atan2(v.f_82480_, horizontal) * (180F / Math.PI)));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    private double triangle(double spread) {
        return spread * (random.nextDouble() - random.nextDouble());
    }

    /** canHitEntity: alive, not a spectator */
    protected boolean m_5603_(Entity target) {
        // Unlike Minecraft, no owner check: targets sharing the owner's vehicle stay hittable.
        return !target.m_5833_() && target.m_6084_();
    }
}
