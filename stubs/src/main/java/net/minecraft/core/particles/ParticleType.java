// Stand-in for Minecraft's net.minecraft.core.particles.ParticleType (host stub: only what gunscraft calls).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    /** overrideLimiter: the particle limit is not modelled */
    protected ParticleType(boolean overrideLimiter) {
    }
}
