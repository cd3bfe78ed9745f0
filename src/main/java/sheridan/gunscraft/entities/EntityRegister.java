/*
 * Registers one entity type, generic_projectile, in the gunscraft entity registry through a
 * DeferredRegister. The builder supplier runs only when Forge fills that registry, and it creates
 * GenericProjectile entities in the MISC category, sized 0.1 by 0.1, with the builder values 8 and
 * 1.
 */
package sheridan.gunscraft.entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import sheridan.gunscraft.entities.projectile.GenericProjectile;

public class EntityRegister {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "gunscraft");

    /**
     * GenericProjectile::new matches the two-argument constructor that takes only the type and the
     * level.
     */
    public static final RegistryObject<EntityType<GenericProjectile>> GENERIC_PROJECTILE = ENTITY_TYPES.register("generic_projectile",
            () -> EntityType.Builder.<GenericProjectile>m_20704_(GenericProjectile::new, MobCategory.MISC)
                    .m_20699_(0.1f, 0.1f)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20712_("generic_projectile"));
}
