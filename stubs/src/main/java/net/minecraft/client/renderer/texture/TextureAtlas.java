// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlas (host stub: only what gunscraft calls).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    // LOCATION_BLOCKS
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
}
