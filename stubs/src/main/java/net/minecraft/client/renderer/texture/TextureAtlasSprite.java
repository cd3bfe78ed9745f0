// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite (host stub: only what gunscraft calls).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

// Stand-in: a sprite is only its name (no atlas, no uv).
public class TextureAtlasSprite {
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "TextureAtlasSprite{name='" + this.name + "'}";
    }
}
