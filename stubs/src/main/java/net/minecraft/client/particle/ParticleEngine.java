// Stand-in for Minecraft's net.minecraft.client.particle.ParticleEngine (host stub: only what gunscraft calls).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

// Stand-in: providers by particle type, the live particles of the client level (particles()), ticked each client tick;
// nothing is drawn and the sprite sets stay empty (no particle textures are loaded).
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    // register
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        this.providers.put(type, registration.m_107419_(new MutableSpriteSet()));
    }

    // createParticle
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Particle particle = this.makeParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            this.m_107344_(particle);
        }
        return particle;
    }

    @SuppressWarnings("unchecked")
    private <T extends ParticleOptions> Particle makeParticle(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) this.providers.get(options.m_6012_());
        return provider == null ? null : provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    // add
    public void m_107344_(Particle particle) {
        // Vanilla queues an added particle and moves it into the live list at the end of its next
        // tick, capped per render type; here it joins particles() at once, with no cap.
        this.particles.add(particle);
    }

    // tick
    public void m_107388_() {
        for (Particle particle : new ArrayList<>(this.particles)) {
            particle.m_5989_();
        }
        this.particles.removeIf(particle -> !particle.m_107276_());
    }

    /** Stand-in read-back: the live particles. */
    public List<Particle> particles() {
        return this.particles;
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        // create
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    static class MutableSpriteSet implements SpriteSet {
        private final List<TextureAtlasSprite> sprites = new ArrayList<>();

        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) {
            // An empty set gives null here; vanilla indexes the list regardless and so throws when
            // no sprites are loaded.
            return this.sprites.isEmpty() ? null : this.sprites.get(age * (this.sprites.size() - 1) / lifetime);
        }
    }
}
