/*
 * Declares the mod's particle types through a DeferredRegister under the gunscraft namespace. The
 * small_bullet_hit type is built by its supplier when registration runs.
 */
package sheridan.gunscraft.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    /**
     * Entries become usable registry objects only after this register is attached to an event bus
     * with register.
     */
    public static final DeferredRegister<ParticleType<?>> MOD_PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "gunscraft");

    public static final RegistryObject<ParticleType<SimpleParticleType>> SMALL_BULLET_HIT =
            MOD_PARTICLES.register("small_bullet_hit", () -> new SimpleParticleType(true));
}
