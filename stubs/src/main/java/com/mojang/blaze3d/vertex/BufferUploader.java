// Stand-in for Minecraft's com.mojang.blaze3d.vertex.BufferUploader (host stub: only what gunscraft calls).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import com.mojang.blaze3d.systems.RenderSystem;

// Stand-in: immediate-mode draws are not sent to GL; each is recorded with the shader, shader texture and colour that
// were set when it was drawn (drawn()).
public class BufferUploader {
    private static final List<Draw> DRAWN = new ArrayList<>();

    // drawWithShader
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        float[] color = RenderSystem.getShaderColor();
        DRAWN.add(new Draw(RenderSystem.getShader(), RenderSystem.shaderTextureLocation(0), new float[]{color[0], color[1], color[2], color[3]}, buffer.mode(), buffer.vertices()));
    }

    /** Stand-in read-back: every immediate draw since the last clearDrawn(). */
    public static List<Draw> drawn() {
        return DRAWN;
    }

    /** Stand-in: forget the recorded draws. */
    public static void clearDrawn() {
        DRAWN.clear();
    }

    /** Stand-in read-back record of one immediate draw. */
    public record Draw(ShaderInstance shader, ResourceLocation texture, float[] shaderColor, VertexFormat.Mode mode, List<BufferBuilder.Vertex> vertices) {
    }
}
