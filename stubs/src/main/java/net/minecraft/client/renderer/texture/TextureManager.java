// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager (host stub: only what gunscraft calls).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

// Stand-in: no textures are loaded or bound.
public class TextureManager {
    // bindForSetup (binds the GL texture for setup work; nothing to bind here)
    public void m_174784_(ResourceLocation texture) {
    }
}
