/*
 * Draws a four-bar crosshair centred in the window, and its gap widens with spread. All four bars
 * go into one quad batch, each vertex carrying a position and a colour, with blending on. They are
 * uploaded in a single draw, and then blending is turned off again.
 */
package sheridan.gunscraft.render.crosshair;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class BasicCrossHairRenderer {
    // gui pixels between the centre and the bars at no spread
    public static final float BASE_GAP = 2f;
    // gui pixels per unit of spread
    public static final float SPREAD_SCALE = 6f;
    public static final float BAR_LENGTH = 4f;
    public static final float BAR_WIDTH = 1f;

    public void render(PoseStack poseStack, float spread, Window window, int mode) {
        float centerX = window.m_85445_() / 2f;
        float centerY = window.m_85446_() / 2f;
        // For example, spread 0.5 gives a gap of 2 + 3 = 5 pixels, so the left bar runs from 9 to
        // 5 pixels left of centre.
        float gap = BASE_GAP + spread * SPREAD_SCALE;
        float r = 1f, g = 1f, b = 1f, a = 0.9f;
        // Mode 2 tints the bars red by lowering green and blue; any other mode leaves them white.
        if (mode == 2) {
            g = 0.15f;
            b = 0.15f;
        }
        // Centres each bar across its width on the centre lines, half a pixel to each side.
        float halfWidth = BAR_WIDTH / 2f;
        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        // left, right, top, bottom
        bar(buffer, matrix4f, centerX - gap - BAR_LENGTH, centerY - halfWidth, centerX - gap, centerY + halfWidth, r, g, b, a);
        bar(buffer, matrix4f, centerX + gap, centerY - halfWidth, centerX + gap + BAR_LENGTH, centerY + halfWidth, r, g, b, a);
        bar(buffer, matrix4f, centerX - halfWidth, centerY - gap - BAR_LENGTH, centerX + halfWidth, centerY - gap, r, g, b, a);
        bar(buffer, matrix4f, centerX - halfWidth, centerY + gap, centerX + halfWidth, centerY + gap + BAR_LENGTH, r, g, b, a);
        BufferUploader.m_231202_(buffer.m_231175_());
        RenderSystem.disableBlend();
    }

    /**
     * Emits one quad from two opposite corners, in the order bottom-left, bottom-right, top-right,
     * top-left on a screen where y grows downward.
     */
    private void bar(BufferBuilder buffer, Matrix4f matrix4f, float x0, float y0, float x1, float y1, float r, float g, float b, float a) {
        buffer.m_252986_(matrix4f, x0, y1, 0f).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix4f, x1, y1, 0f).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix4f, x1, y0, 0f).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix4f, x0, y0, 0f).m_85950_(r, g, b, a).m_5752_();
    }
}
