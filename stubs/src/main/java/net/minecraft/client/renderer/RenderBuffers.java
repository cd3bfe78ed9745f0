// Stand-in for Minecraft's net.minecraft.client.renderer.RenderBuffers (host stub: only what gunscraft calls).
package net.minecraft.client.renderer;

import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;

public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource = MultiBufferSource.m_109900_(Map.of(), new BufferBuilder(256));

    // bufferSource
    public MultiBufferSource.BufferSource m_110104_() {
        return this.bufferSource;
    }
}
