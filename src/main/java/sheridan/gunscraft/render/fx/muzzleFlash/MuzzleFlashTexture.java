/*
 * Draws an animated muzzle flash from a sprite sheet laid out as frameCount columns of frames and
 * three rows, one per quad orientation. The public draw picks a frame from tick, then emits three
 * textured quads with different rotations and offsets into one buffer from
 * RenderTypes.getMuzzleFlash. Each quad gets its own pushed pose, so transforms don't accumulate
 * between them. UVs come from getUV and vertices from the low-level drawQuad, all white at a fixed
 * alpha and full brightness.
 */
package sheridan.gunscraft.render.fx.muzzleFlash;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

import sheridan.gunscraft.render.GunRenderer;
import sheridan.gunscraft.render.fx.RenderTypes;
import sheridan.gunscraft.render.utils.Quaternions;

@OnlyIn(Dist.CLIENT)
public class MuzzleFlashTexture {
    public ResourceLocation texture;
    public int frameCount;
    private final float quadSize;
    private static final float baseAlpha = 0.65f;

    public MuzzleFlashTexture(ResourceLocation texture,int frameCount) {
        this.texture = texture;
        this.frameCount = frameCount;
        // Serves as both the column width in u and the row height in v: with 4 frames each cell is
        // 0.25 by 0.25, and rows 0 to 2 cover v from 0 to 0.75.
        this.quadSize = 1f/frameCount;
    }

    public void draw(float tick, float scale, MultiBufferSource bufferSource, PoseStack poseStack, boolean isFirstPerson){
        // tick is expected in [0, 1): tick 0.6 with 4 frames truncates to frame 2, while tick 1
        // would give frame 4, whose u range starts at 1.
        int frame = (int) (tick * frameCount);
        RenderSystem.enableBlend();
        VertexConsumer builder = bufferSource.m_6299_(RenderTypes.getMuzzleFlash(texture));
        // The axis-0 quad is emitted first in third person and last in first person, which changes
        // its order in the buffer relative to the other two.
        if (!isFirstPerson)draw(poseStack, 0, 180, 0, 0, -scale * 0.5f, -scale, 0, scale, builder, frame);
        draw(poseStack,2,-90,0,0,-scale * 0.5f,0,scale * 0.5f,scale,builder,frame);
        draw(poseStack,1,-90,-90,0,0,0,0,scale,builder,frame);
        if (isFirstPerson)draw(poseStack, 0, 180, 0, 0, -scale * 0.5f, -scale, 0, scale, builder, frame);
        RenderSystem.disableBlend();
    }

    private void draw(PoseStack pPoseStack, int pAxis, float pRotX, float pRotY, float pRotZ, float pTransX, float pTransY, float pTransZ, float pScale, VertexConsumer pBuffer, int pTexFrame) {
        // The push and pop confine this quad's rotation and offset so the next quad starts from
        // the caller's pose.
        pPoseStack.m_85836_();
        pPoseStack.m_252781_(Quaternions.rotateDeg(pRotX,pRotY,pRotZ));
        // The offset is multiplied in after the rotation, so it is expressed in the rotated frame.
        pPoseStack.m_252880_(pTransX, pTransY, pTransZ);
        drawQuad(pAxis,pTexFrame,pScale,pPoseStack,pBuffer);
        pPoseStack.m_85849_();
    }

    private void drawQuad(int pAxis,int pTexFrame,float pScale,PoseStack pPoseStack,VertexConsumer pBuffer){
        float[] uv = getUV(pTexFrame,pAxis);
        // Axes outside 0 to 2 yield null UVs and draw nothing.
        if (uv!=null)drawQuad(pBuffer,pPoseStack.m_85850_().m_252922_(),uv[0],uv[1],uv[2],uv[3],pScale);
    }

    /**
     * 根据轴向获取当前帧的UV
     * @param pFrame 帧
     * @param axis 轴向,0到2
     * @return uv,其他轴向为null
     */
    private float[] getUV(int pFrame,int axis){
        return switch (axis){
            // Example with 4 frames, frame 2, axis 1: u runs 0.5 to 0.75 and v runs 0.25 to 0.5.
            case 0 -> new float[]{quadSize * pFrame,0f,quadSize * (pFrame + 1),quadSize};
            case 1 -> new float[]{quadSize * pFrame,quadSize,quadSize * (pFrame + 1),quadSize * 2};
            case 2 -> new float[]{quadSize * pFrame,quadSize * 2,quadSize * (pFrame + 1),quadSize * 3};
            default -> null;
        };
    }

    /**
     * 画闪光
     * @param pMinU 左下x
     * @param pMinV 左下y
     * @param pMaxU 右上x
     * @param pMaxV 右上y
     */
    private void drawQuad(VertexConsumer pConsumer, Matrix4f matrix4f, float pMinU, float pMinV, float pMaxU, float pMaxV, float pScale) {
        // Corners run (0,0), (s,0), (s,s), (0,s) in the local XY plane. Max u sits at x 0 and max
        // v at y 0, so the sprite is flipped on both axes relative to position.
        pConsumer.m_252986_(matrix4f, 0f, 0f, 0f).m_85950_(1f,1f,1f,baseAlpha).m_7421_(pMaxU,pMaxV).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();
        pConsumer.m_252986_(matrix4f, pScale, 0f, 0f).m_85950_(1f,1f,1f,baseAlpha).m_7421_(pMinU, pMaxV).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();
        pConsumer.m_252986_(matrix4f, pScale, pScale, 0f).m_85950_(1f,1f,1f,baseAlpha).m_7421_(pMinU, pMinV).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();
        pConsumer.m_252986_(matrix4f, 0f, pScale, 0f).m_85950_(1f,1f,1f,baseAlpha).m_7421_(pMaxU, pMinV).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();
    }
}
