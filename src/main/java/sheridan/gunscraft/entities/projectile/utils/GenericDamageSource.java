package sheridan.gunscraft.entities.projectile.utils;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/**
 * Damage dealt by the mod's projectiles (damage type gunscraft:generic_projectile, see DamageTypes).
 * attacker is the direct source (the projectile), indirectAttacker the one who gets the credit (the shooter),
 * in vanilla's order.
 */
public class GenericDamageSource extends DamageSource {
    public GenericDamageSource(Holder<DamageType> type, @Nullable Entity attacker, @Nullable Entity indirectAttacker) {
        super(type, attacker, indirectAttacker);
    }
}
