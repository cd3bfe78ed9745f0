/*
 * Draws an icon for one attachment slot and records where that icon's centre lands on screen.
 * renderIcon skips slots whose tag is absent or not selectable. Otherwise it moves the pose by the
 * slot's position through applyTrans, and picks a texture and size from the selected flag and the
 * slot's empty state. It then draws a textured quad and projects the quad's origin into screenX,
 * screenY and screenDepth. Slots can be linked into a tree through string-keyed children, and
 * zDepth reads the depth from the slot's tag.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class GuiSlot {

    public static final ResourceLocation EMPTY = new ResourceLocation("gunscraft", "textures/gui/icon/attachment_empty_new.png");
    public static final ResourceLocation EMPTY_SELECTED = new ResourceLocation("gunscraft", "textures/gui/icon/attachment_empty_selected_new.png");
    public static final ResourceLocation OCCUPIED = new ResourceLocation("gunscraft", "textures/gui/icon/attachment_occupied_new.png");
    public static final ResourceLocation OCCUPIED_SELECTED = new ResourceLocation("gunscraft", "textures/gui/icon/attachment_occupied_selected_new.png");
    public static final float BASE_ICON_SCALE = 6f;
    public static final float Z_FACTOR = 5f;

    public SlotTag slotTag;
    /**
     * Stays null until the first addChild; a repeated key replaces the earlier child.
     */
    public Map<String, GuiSlot> children;
    /**
     * Set from outside; it picks the selected textures, enlarges the icon and forces full opacity.
     */
    public boolean selected;
    /**
     * screenX, screenY and screenDepth are only written by renderIcon, so they hold zero or stale
     * values until the slot has been drawn.
     */
    public double screenX;
    public double screenY;
    public double screenDepth;

    public GuiSlot(SlotTag slotTag) {
        this.slotTag = slotTag;
    }

    public void addChild(String key, GuiSlot slot) {
        if(children == null) {
            children = new HashMap<>();
        }
        children.put(key, slot);
    }

    @OnlyIn(Dist.CLIENT)
    public void renderIcon(PoseStack poseStack) {
        // A slot with no tag or with selectable false returns before the pose is touched, so these
        // slots draw nothing and keep their old screen position.
        if(slotTag.isPresent()) {
            if(!slotTag.selectable()) {
                return;
            }
            boolean occupied = !slotTag.isEmpty();

            // Paired with the call at the end of this block so the slot translation from
            // applyTrans does not leak into later draws.
            poseStack.m_85836_();
            applyTrans(poseStack);
            ResourceLocation texture = chooseTexture(selected, occupied);
            // Example sizes: selected gives 6 × 1.25 = 7.5, occupied but unselected gives 6 × 0.6
            // = 3.6, and empty unselected stays 6.
            float scale = BASE_ICON_SCALE;
            if (selected) {
                scale *= 1.25F;
            } else if(occupied) {
                scale *= 0.6F;
            }
            Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
            // Overwriting the upper-left 3×3 block replaces any rotation and scale in the pose
            // with a uniform scale, while the translation column is kept. The icon therefore stays
            // square and unrotated by the pose.
            matrix4f.m00(scale); matrix4f.m10(0); matrix4f.m20(0);
            matrix4f.m01(0); matrix4f.m11(scale); matrix4f.m21(0);
            matrix4f.m02(0); matrix4f.m12(0); matrix4f.m22(scale);

            // Must run after the scale is written and before drawing, so the recorded position
            // matches the quad's centre.
            updateScreenPosWhenRender(matrix4f);

            BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
            RenderSystem.enableBlend();
            RenderSystem.setShader(GameRenderer::m_172820_);
            // Occupied unselected icons are drawn at half alpha; every other case is drawn opaque.
            if(occupied) {
                RenderSystem.setShaderColor(1,1,1,0.5f);
                if(selected) {
                    RenderSystem.setShaderColor(1, 1, 1, 1f);
                }
            } else {
                RenderSystem.setShaderColor(1,1,1,1f);
            }
            RenderSystem.setShaderTexture(0, texture);
            buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
            // A unit quad centred on the origin at local z 5, scaled by the matrix above; UVs map
            // the full texture with v = 1 at the top edge.
            buffer.m_252986_(matrix4f, -0.5F, 0.5F, 5f).m_7421_(0, 1).m_85950_(1.0F, 1f, 1f, 1f).m_5752_();
            buffer.m_252986_(matrix4f, 0.5F, 0.5F, 5f).m_7421_(1, 1).m_85950_(1.0F, 1f, 1f, 1f).m_5752_();
            buffer.m_252986_(matrix4f, 0.5F, -0.5F, 5f).m_7421_(1, 0).m_85950_(1.0F, 1f, 1f, 1f).m_5752_();
            buffer.m_252986_(matrix4f, -0.5F, -0.5F, 5f).m_7421_(0, 0).m_85950_(1.0F, 1f, 1f, 1f).m_5752_();
            BufferUploader.m_231202_(buffer.m_231175_());
            RenderSystem.disableBlend();
            // Resets the tint so later draws sharing the render state are not left half
            // transparent.
            RenderSystem.setShaderColor(1f, 1f,1f,1f);

            poseStack.m_85849_();
        }
    }

    /**
     * Transforms the local origin by the pose matrix, then by the model-view and projection
     * matrices. It divides by w and maps the result from the −1..1 range to window units, flipping
     * y so that it grows downward.
     */
    private void updateScreenPosWhenRender(Matrix4f matrix4f) {
        Matrix4f modelViewMatrix = new Matrix4f(RenderSystem.getModelViewMatrix());
        Matrix4f projectionMatrix = new Matrix4f(RenderSystem.getProjectionMatrix());
        Matrix4f posMatrix = new Matrix4f(matrix4f);
        // The origin (0, 0, 0, 1) picks out the translation column, which is the quad's centre.
        Vector4f vector4f = posMatrix.transform(new Vector4f(0, 0, 0, 1));
        Vector4f clipPos = vector4f.mul(modelViewMatrix).mul(projectionMatrix);
        float screenWidth = Minecraft.m_91087_().m_91268_().m_85445_();
        float screenHeight = Minecraft.m_91087_().m_91268_().m_85446_();
        // Example: x/w = 0 gives width/2, and x/w = 1 gives the full width. For y, y/w = 1 gives 0
        // (top edge) and −1 gives the full height.
        this.screenX = 0.5F * (clipPos.x/ clipPos.w * screenWidth + screenWidth);
        this.screenY = 0.5F * (-(clipPos.y/ clipPos.w) * screenHeight + screenHeight);
        // Kept as clip-space z before the divide by w.
        this.screenDepth = clipPos.z;
    }

    private ResourceLocation chooseTexture(boolean selected, boolean occupied) {
        if(selected) {
            return occupied ? OCCUPIED_SELECTED : EMPTY_SELECTED;
        }
        return occupied ? OCCUPIED : EMPTY;
    }

    @OnlyIn(Dist.CLIENT)
    public void applyTrans(PoseStack poseStack) {
        // Guards against a null slotTag; an absent tag inside it is handled by SlotTag.applyTrans.
        if(slotTag != null) {
            slotTag.applyTrans(poseStack);
        }
    }

    @Override
    public String toString() {
        return "GuiSlot{" +
                "slotTag=" + slotTag +
                '}';
    }

    /**
     * Returns Float.MAX_VALUE when the tag is absent.
     */
    public float zDepth() {
        return slotTag.getZDepth();
    }
}
