// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ProjectileUtil (host stub: only what gunscraft calls).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import java.util.Optional;
import java.util.function.Predicate;

public class ProjectileUtil {
    /** getEntityHitResult: the nearest entity in the box (filtered) whose box, grown by 0.3, the segment enters */
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity hit = null;
        for (Entity entity : level.m_6249_(projectile, box, filter)) {
            Optional<Vec3> point = entity.m_20191_().m_82400_(0.3F).m_82371_(from, to);
            if (point.isPresent()) {
                double distanceSqr = from.m_82557_(point.get());
                if (distanceSqr < best) {
                    hit = entity;
                    best = distanceSqr;
                }
            }
        }
        return hit == null ? null : new EntityHitResult(hit);
    }
}
