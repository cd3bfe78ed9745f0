// Stand-in for Minecraft's net.minecraft.client.particle.SpriteSet (host stub: only what gunscraft calls).
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
    // get: the sprite for that point of the particle's life
    TextureAtlasSprite m_5819_(int age, int lifetime);
}
