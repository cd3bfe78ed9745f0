// Stand-in for Minecraft's net.minecraft.client.particle.SmokeParticle (host stub: only what gunscraft calls).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;

// Vanilla's smoke puff (its BaseAshSmokeParticle part folded in): grey, rising, slowing, sprite by age.
public class SmokeParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected SmokeParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, float quadSizeMultiplier, SpriteSet sprites) {
        super(level, x, y, z, 0.0D, 0.0D, 0.0D);
        this.f_172258_ = 0.96F;
        this.f_107226_ = -0.1F;
        this.f_172259_ = true;
        this.sprites = sprites;
        this.f_107215_ *= (double) 0.1F;
        this.f_107216_ *= (double) 0.1F;
        this.f_107217_ *= (double) 0.1F;
        this.f_107215_ += xSpeed;
        this.f_107216_ += ySpeed;
        this.f_107217_ += zSpeed;
        float color = this.f_107223_.nextFloat() * 0.3F;
        this.f_107227_ = color;
        this.f_107228_ = color;
        this.f_107229_ = color;
        this.f_107663_ *= 0.75F * quadSizeMultiplier;
        this.f_107225_ = Math.max((int) ((float) 8 / (this.f_107223_.nextFloat() * 0.8F + 0.2F) * quadSizeMultiplier), 1);
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.sprites);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new SmokeParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, 1.0F, this.sprites);
        }
    }
}
