/*
 * Builds keys for damage types in the gunscraft namespace and turns such a key into a
 * GenericDamageSource. To do that it looks the type up in the level's registry and passes both the
 * direct and the indirect attacking entity along with it.
 */
package sheridan.gunscraft;

import java.util.Locale;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import sheridan.gunscraft.entities.projectile.utils.GenericDamageSource;

public class DamageTypes {
    public static final ResourceKey<DamageType> GENERIC_PROJECTILE = create("generic_projectile");
    public static ResourceKey<DamageType> create(String name) {
        // The name is lower-cased with Locale.ROOT, so create("Foo") yields the path foo whatever
        // the system locale.
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("gunscraft", name.toLowerCase(Locale.ROOT)));
    }
    public static DamageSource getDamageSource(Level level, ResourceKey<DamageType> type, Entity attacker, Entity indirectAttacker) {
        return new GenericDamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type), attacker, indirectAttacker);
    }
}
