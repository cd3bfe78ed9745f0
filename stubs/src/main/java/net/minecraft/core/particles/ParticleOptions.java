// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions (host stub: only what gunscraft calls).
package net.minecraft.core.particles;

public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();
}
