// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics (host stub: only what gunscraft calls).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;
import org.joml.Vector4f;

// Stand-in: instead of drawing, every string, blit, fill and item is recorded (drawn()) with its screen position (the
// given position through the current pose) and the colour set by setColor at that time.
public class GuiGraphics {
    private final Minecraft minecraft;
    private final PoseStack pose;
    private final MultiBufferSource.BufferSource bufferSource;
    private final List<Drawn> drawn = new ArrayList<>();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.pose = new PoseStack();
        this.bufferSource = bufferSource;
    }

    // guiWidth
    public int m_280182_() {
        return this.minecraft.m_91268_().m_85445_();
    }

    // guiHeight
    public int m_280206_() {
        return this.minecraft.m_91268_().m_85446_();
    }

    // pose
    public PoseStack m_280168_() {
        return this.pose;
    }

    // bufferSource
    public MultiBufferSource.BufferSource m_280091_() {
        return this.bufferSource;
    }

    // flush
    public void m_280262_() {
        RenderSystem.disableDepthTest();
        this.bufferSource.m_109911_();
        RenderSystem.enableDepthTest();
    }

    // setColor
    public void m_280246_(float red, float green, float blue, float alpha) {
        this.m_280262_();
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }

    // fill
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
        if (minX < maxX) {
            int i = minX;
            minX = maxX;
            maxX = i;
        }
        if (minY < maxY) {
            int j = minY;
            minY = maxY;
            maxY = j;
        }
        float[] from = screen(maxX, maxY);
        float[] to = screen(minX, minY);
        drawn.add(new Fill(from[0], from[1], to[0], to[1], color, color, tint()));
    }

    // fillGradient: top colour to bottom colour
    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        float[] from = screen(x1, y1);
        float[] to = screen(x2, y2);
        drawn.add(new Fill(from[0], from[1], to[0], to[1], colorFrom, colorTo, tint()));
    }

    // drawString
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return this.drawString(font, text.getString(), (float) x, (float) y, color, true);
    }

    // Forge: drawString with float position; returns the x after the text as vanilla's font does
    public int drawString(Font font, String text, float x, float y, int color, boolean dropShadow) {
        if (text == null) {
            return 0;
        }
        float[] at = screen(x, y);
        drawn.add(new Text(text, at[0], at[1], color, dropShadow, tint()));
        return (int) (x + font.m_92895_(text)) + (dropShadow ? 1 : 0);
    }

    // blit: a w*h part of a 256x256 texture
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        this.m_280163_(texture, x, y, (float) u, (float) v, width, height, 256, 256);
    }

    // blit
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        float[] at = screen(x, y);
        drawn.add(new Blit(texture, at[0], at[1], width, height, u, v, textureWidth, textureHeight, tint()));
    }

    // renderItem: recorded, then drawn by the item renderer in the gui pose (16 gui pixels per block, y down)
    public void m_280203_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) {
            float[] at = screen(x, y);
            drawn.add(new Item(stack, at[0], at[1]));
            this.pose.m_85836_();
            this.pose.m_252880_((float) (x + 8), (float) (y + 8), 150.0F);
            this.pose.m_252931_(new Matrix4f().scaling(1.0F, -1.0F, 1.0F));
            this.pose.m_85841_(16.0F, 16.0F, 16.0F);
            this.minecraft.m_91291_().render(stack, ItemDisplayContext.GUI, false, this.pose, this.bufferSource, 15728880, 655360);
            this.m_280262_();
            this.pose.m_85849_();
        }
    }

    private float[] screen(float x, float y) {
        Vector4f v = this.pose.m_85850_().m_252922_().transform(new Vector4f(x, y, 0.0F, 1.0F));
        return new float[]{v.x(), v.y()};
    }

    private static float[] tint() {
        return RenderSystem.getShaderColor().clone();
    }

    /** Stand-in read-back: everything drawn through this GuiGraphics, in order. */
    public List<Drawn> drawn() {
        return this.drawn;
    }

    /** Stand-in read-back: the drawn strings, in order. */
    public List<String> strings() {
        List<String> strings = new ArrayList<>();
        for (Drawn d : this.drawn) {
            if (d instanceof Text text) {
                strings.add(text.text());
            }
        }
        return strings;
    }

    /** Stand-in read-back record. */
    public sealed interface Drawn permits Text, Blit, Fill, Item {
    }

    /** A string at its screen position; tint = the setColor/shader colour {r, g, b, a} when drawn. */
    public record Text(String text, float x, float y, int color, boolean dropShadow, float[] tint) implements Drawn {
        @Override
        public String toString() {
            return "Text[" + text + " at " + x + "," + y + ", color=" + Integer.toHexString(color) + ", shadow=" + dropShadow + ", tint=" + Arrays.toString(tint) + "]";
        }
    }

    /** A textured rectangle: screen position, size, texture uv and texture size. */
    public record Blit(ResourceLocation texture, float x, float y, int width, int height, float u, float v, int textureWidth, int textureHeight, float[] tint) implements Drawn {
        @Override
        public String toString() {
            return "Blit[" + texture + " at " + x + "," + y + " " + width + "x" + height + ", uv=" + u + "," + v + " of " + textureWidth + "x" + textureHeight + ", tint=" + Arrays.toString(tint) + "]";
        }
    }

    /** A filled rectangle from (x1, y1) to (x2, y2), colour from top to bottom (the same for a plain fill). */
    public record Fill(float x1, float y1, float x2, float y2, int color, int colorTo, float[] tint) implements Drawn {
        @Override
        public String toString() {
            return "Fill[" + x1 + "," + y1 + " to " + x2 + "," + y2 + ", color=" + Integer.toHexString(color) + ".." + Integer.toHexString(colorTo) + ", tint=" + Arrays.toString(tint) + "]";
        }
    }

    /** An item drawn in the gui. */
    public record Item(ItemStack stack, float x, float y) implements Drawn {
    }
}
