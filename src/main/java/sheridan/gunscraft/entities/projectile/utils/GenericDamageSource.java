/*
 * A DamageSource subclass that adds nothing of its own: it passes the damage type holder and both
 * nullable entities straight to the parent constructor.
 */
package sheridan.gunscraft.entities.projectile.utils;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class GenericDamageSource extends DamageSource {
    public GenericDamageSource(Holder<DamageType> type, @Nullable Entity attacker, @Nullable Entity indirectAttacker) {
        super(type, attacker, indirectAttacker);
    }
}
