// Stand-in for Minecraft's net.minecraft.client.particle.TextureSheetParticle (host stub: only what gunscraft calls).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    // quadSize, sprite
    protected float f_107663_ = 0.1F * (this.f_107223_.nextFloat() * 0.5F + 0.5F) * 2.0F;
    protected TextureAtlasSprite f_108321_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    // setSpriteFromAge
    public void m_108339_(SpriteSet sprites) {
        if (!this.f_107220_) {
            this.f_108321_ = sprites.m_5819_(this.f_107224_, this.f_107225_);
        }
    }
}
