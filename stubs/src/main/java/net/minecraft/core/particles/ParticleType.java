// Stand-in for Minecraft's net.minecraft.core.particles.ParticleType (host stub: only what gunscraft calls).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) {
        this.overrideLimiter = overrideLimiter;
    }

    /** getOverrideLimiter */
    public boolean m_123742_() {
        return overrideLimiter;
    }
}
