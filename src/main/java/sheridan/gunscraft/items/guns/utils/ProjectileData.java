/*
 * Holds the numeric stats a gun gives its projectiles and turns them into a GenericProjectile
 * added to the level. spawnProjectile reads damage, speed and range through getters that take the
 * gun but here return the stored fields unchanged, while minDamage, model type and force are read
 * from the fields directly. The same six fields are written to JSON by handleJsonObj and
 * round-trip through NBT by getNBT and readFromNBT under the same keys.
 */
package sheridan.gunscraft.items.guns.utils;

import com.google.gson.JsonObject;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import sheridan.gunscraft.entities.EntityRegister;
import sheridan.gunscraft.entities.projectile.GenericProjectile;
import sheridan.gunscraft.items.guns.IGenericGun;

public class ProjectileData {
    public float baseDamage;
    public float minDamage;
    public int projectileModelType;
    public float effectiveRange;
    public float speed;
    public int force;

    public ProjectileData(float baseDamage, float minDamage, int projectileModelType, float effectiveRange, float speed, int force) {
        this.baseDamage = baseDamage;
        this.minDamage = minDamage;
        this.projectileModelType = projectileModelType;
        this.effectiveRange = effectiveRange;
        this.speed = speed;
        this.force = force;
    }

    /**
     * Leaves every field at zero until readFromNBT or a direct assignment sets them.
     */
    public ProjectileData(){}

    public float getBaseDamage(IGenericGun gun) {
        return baseDamage;
    }

    public float getEffectiveRange(IGenericGun gun) {
        return effectiveRange;
    }

    public float getSpeed(IGenericGun gun) {
        return speed;
    }

    public void spawnProjectile(Player entity, Vec3 ray, float inaccuracy, IGenericGun gun) {
        // Worked example for the damage line: with a base of 20 and Math.random() at 0.83, (0.33 *
        // 20) rounds to 7, giving 20 * 1.07 = 21.4. The rounded step always falls between -10 and
        // 10, so damage stays within 0.9 to 1.1 times the base.
        Level level = entity.m_9236_();
        // base damage varied randomly by up to +/-10% in 1% steps
        float damage = (float) (getBaseDamage(gun) * (1 + Math.round((Math.random() - .5) * 20) * .01));
        // The effective range is multiplied by 16 before it is passed on, so a stored range of 10
        // arrives as 160.
        GenericProjectile projectile = new GenericProjectile(EntityRegister.GENERIC_PROJECTILE.get(), level, entity, ray, getSpeed(gun), inaccuracy, damage, minDamage, projectileModelType, getEffectiveRange(gun) * 16, force, gun);
        level.m_7967_(projectile);
    }

    /**
     * Adds the keys to the caller's object instead of building a new one, using the same six names
     * as the NBT methods.
     */
    public void handleJsonObj(JsonObject jsonObject) {
        jsonObject.addProperty("baseDamage", baseDamage);
        jsonObject.addProperty("minDamage", minDamage);
        jsonObject.addProperty("projectileModelType", projectileModelType);
        jsonObject.addProperty("effectiveRange", effectiveRange);
        jsonObject.addProperty("speed", speed);
        jsonObject.addProperty("force", force);
    }

    /**
     * Each key is read back with the same int or float type that getNBT writes it with, so a tag
     * from getNBT restores all six fields.
     */
    public void readFromNBT(CompoundTag data) {
        this.baseDamage = data.m_128457_("baseDamage");
        this.minDamage = data.m_128457_("minDamage");
        this.projectileModelType = data.m_128451_("projectileModelType");
        this.effectiveRange = data.m_128457_("effectiveRange");
        this.speed = data.m_128457_("speed");
        this.force = data.m_128451_("force");
    }

    public CompoundTag getNBT() {
        CompoundTag data = new CompoundTag();
        data.m_128350_("baseDamage", this.baseDamage);
        data.m_128350_("minDamage", this.minDamage);
        data.m_128405_("projectileModelType", this.projectileModelType);
        data.m_128350_("effectiveRange", this.effectiveRange);
        data.m_128350_("speed", this.speed);
        data.m_128405_("force", this.force);
        return data;
    }
}
