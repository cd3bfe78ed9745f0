/*
 * Draws scope attachments in first person and chooses how the lens is shown from the main-hand
 * aiming progress. Below 0.75 progress the body and a plain glass are drawn. Above it a stencil
 * path or a depth path draws the crosshair quad, an optional tinted lens and the body. A separate
 * red-dot routine offsets its dot by the weapon swing. Every routine takes its buffer source from
 * the shared Minecraft instance.
 */
package sheridan.gunscraft.model.attachments.scopes;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

import sheridan.gunscraft.ClientGlobalWeaponTranslator;
import sheridan.gunscraft.Clients;
import sheridan.gunscraft.config.ClientConfig;
import sheridan.gunscraft.events.RenderEvents;
import sheridan.gunscraft.model.attachments.scopes.scopeX4.ModelScopeX4;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.GunRenderer;
import sheridan.gunscraft.render.fx.RenderTypes;

public class Utils {
    public static void handleFirstPersonScopeViewRender(boolean mainHand, PoseStack poseStack, ModelPart glass_shape, ModelPart glass, ModelPart crosshair, ResourceLocation glassTexture, ResourceLocation crosshairTexture, ResourceLocation modelTexture, int light, int overlay, float crosshairScale, ModelPart... body) {
        float aimingProgress=0f;

        // Progress stays 0 unless this is the main hand and it is aiming, so an off-hand scope
        // always takes the plain model branch.
        if(mainHand&&Clients.mainHandStatus.aiming.get())aimingProgress=Clients.mainHandStatus.getLerpAimingProgress();

        // For example, a lerped progress of 0.8 shows the scope view, while 0.75 exactly still
        // draws the plain model.
        if(aimingProgress>0.75){
            // The stencil view needs stencil support and the depthScopeView option turned off; if
            // either fails, the depth view is used.
            if(RenderEvents.isStencilEnabled()&&!ClientConfig.depthScopeView) {
                renderFirstPersonStencilScopeView(poseStack,glass_shape,glass,crosshair,glassTexture,crosshairTexture,modelTexture,light,overlay,crosshairScale,aimingProgress,body);
            }else {
                renderFirstPersonDepthScopeView(poseStack,glass,crosshair,glassTexture,crosshairTexture,modelTexture,light,overlay,crosshairScale,aimingProgress,body);
            }
        }else {//render model
            MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
            VertexConsumer bodyConsumer = bufferSource.m_6299_(RenderType.m_110452_(modelTexture));
            for(ModelPart part:body) {
                if (part != null) {
                    part.render(poseStack, bodyConsumer, light, overlay, 1f, 1f, 1f, 1f);
                }
            }
            bufferSource.m_109911_();

            // This branch draws the glass with ModelScopeX4.DEFAULT_BACKGROUND, not with
            // glassTexture.
            VertexConsumer glassConsumer = bufferSource.m_6299_(RenderType.m_110452_(ModelScopeX4.DEFAULT_BACKGROUND));
            glass.render(poseStack, glassConsumer, light, overlay, 1f, 1f, 1f, 1f);
            bufferSource.m_109911_();
        }
    }

    /**
     * Stencil value 1 marks the lens area, and the body is then drawn only where the value is not
     * 1.
     */
    public static void renderFirstPersonStencilScopeView(PoseStack poseStack,ModelPart glassShape,ModelPart glassColor,ModelPart crosshair,ResourceLocation glassTexture,ResourceLocation crosshairTexture,ResourceLocation bodyTexture,int light,int overlay,float crosshairScale,float aimingProgress,ModelPart... body){
        poseStack.m_85836_();
        MultiBufferSource.BufferSource bufferSource=Minecraft.m_91087_().m_91269_().m_110104_();

        VertexConsumer vertexConsumer=bufferSource.m_6299_(RenderTypes.getAttachmentOverlayDepth(crosshairTexture));

        poseStack.m_85836_();
        crosshair.translateAndRotate(poseStack);
        poseStack.m_85841_(crosshairScale,crosshairScale,crosshairScale);
        // The crosshair is drawn before any stencil work, so the stencil test does not clip it.
        renderCrosshair(poseStack,vertexConsumer);
        bufferSource.m_109911_();
        poseStack.m_85849_();

        if(ClientConfig.getEnableTintedLenses()) {
            VertexConsumer glassVertex=bufferSource.m_6299_(RenderTypes.getTest(glassTexture));
            // The alpha is the aiming progress, so the tint fades in as aiming finishes; from the
            // handler this is above 0.75.
            glassColor.render(poseStack,glassVertex,light,overlay,1,1,1,aimingProgress);
            bufferSource.m_109911_();
        }

        GL11.glEnable(GL11.GL_STENCIL_TEST);

        // This clears stencil values left by earlier draws, so only this frame's glass shape marks
        // the lens.
        RenderSystem.clear(GL11.GL_STENCIL_BUFFER_BIT, Minecraft.f_91002_);

        GlStateManager._stencilFunc(GL11.GL_ALWAYS, 1, 0xFF);

        GlStateManager._stencilMask(0xFF);

        // REPLACE runs only when the stencil and depth tests both pass, so 1 is written only where
        // the glass shape's pixels are drawn.
        GlStateManager._stencilOp(
                GL11.GL_KEEP,
                GL11.GL_KEEP,
                GL11.GL_REPLACE);

        VertexConsumer glassVertex=bufferSource.m_6299_(RenderTypes.getStencilCull(glassTexture));
        glassShape.render(poseStack,glassVertex,light,overlay,1,1,1,1);
        bufferSource.m_109911_();

        // From here on, body pixels that land on the marked lens area are rejected.
        GlStateManager._stencilFunc(GL11.GL_NOTEQUAL, 1, 0xFF);

        // A mask of 0 means drawing the body leaves the marked lens area unchanged.
        GlStateManager._stencilMask(0);

        for(ModelPart modelPart:body){
            if(modelPart!=null){
                modelPart.render(poseStack,bufferSource.m_6299_(RenderType.m_110452_(bodyTexture)),light,overlay,1,1,1,1);
            }
        }
        bufferSource.m_109911_();

        // The glass shape is drawn a second time with reference 0 to write 0 back over the marked
        // pixels. This resets the lens area so later stencil users do not see it.
        GlStateManager._stencilFunc(GL11.GL_ALWAYS, 0, 0xFF);

        GlStateManager._stencilMask(0xFF);

        GlStateManager._stencilOp(
                GL11.GL_KEEP,
                GL11.GL_KEEP,
                GL11.GL_REPLACE);

        glassShape.render(poseStack,bufferSource.m_6299_(RenderTypes.getStencilCull(glassTexture)),light,overlay,1,1,1,1);
        bufferSource.m_109911_();

        // The write mask is set to 0 again after the reset, before the stencil test is turned off.
        GlStateManager._stencilMask(0);

        GL11.glDisable(GL11.GL_STENCIL_TEST);

        poseStack.m_85849_();
    }

    /**
     * Emits one quad from -0.5 to 0.5 on x and y at z 0, with UVs from 0 to 1, white at full alpha
     * and full-bright light. Because of this, the quad's side equals the scale the caller applied:
     * a crosshairScale of 0.2 gives a quad 0.2 units wide.
     */
    private static void renderCrosshair(PoseStack poseStack,VertexConsumer vertexConsumer){

        Matrix4f matrix4f=poseStack.m_85850_().m_252922_();

        vertexConsumer.m_252986_(matrix4f,-0.5F, -0.5F, 0.0F).m_85950_(1f,1f,1f,1f).m_7421_(0F,0F).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();
        vertexConsumer.m_252986_(matrix4f,0.5F, -0.5F, 0.0F).m_85950_(1f,1f,1f,1f).m_7421_(1.0F, 0F).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();
        vertexConsumer.m_252986_(matrix4f, 0.5F, 0.5F, 0.0F).m_85950_(1f,1f,1f,1f).m_7421_(1.0F, 1F).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();
        vertexConsumer.m_252986_(matrix4f,-0.5F,0.5F, 0.0F).m_85950_(1f,1f,1f,1f).m_7421_(0F, 1.0F).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();
    }

    /**
     * This path is used when stencil is unavailable or the depthScopeView option is set. The lens
     * is drawn after the crosshair and before the body.
     */
    public static void renderFirstPersonDepthScopeView(PoseStack poseStack,ModelPart glassColor,ModelPart crosshair,ResourceLocation glassTexture,ResourceLocation crosshairTexture,ResourceLocation bodyTexture,int light,int overlay,float crosshairScale,float aimingProgress, ModelPart... body){
        poseStack.m_85836_();
        MultiBufferSource.BufferSource bufferSource=Minecraft.m_91087_().m_91269_().m_110104_();

        VertexConsumer vertexConsumer=bufferSource.m_6299_(RenderTypes.getAttachmentOverlayDepth(crosshairTexture));

        poseStack.m_85836_();
        crosshair.translateAndRotate(poseStack);
        poseStack.m_85841_(crosshairScale,crosshairScale,crosshairScale);
        renderCrosshair(poseStack,vertexConsumer);
        bufferSource.m_109911_();
        poseStack.m_85849_();

        if(ClientConfig.getEnableTintedLenses()) {
            VertexConsumer glassVertex=bufferSource.m_6299_(RenderTypes.m_110473_(glassTexture));
            glassColor.render(poseStack,glassVertex,light,overlay,1,1,1,aimingProgress);
            bufferSource.m_109911_();
        }else{
            // Without tinted lenses, the glass is still drawn, through the getOnlyDepth render
            // type.
            VertexConsumer glassVertex=bufferSource.m_6299_(RenderTypes.getOnlyDepth(glassTexture));
            glassColor.render(poseStack,glassVertex,light,overlay,1,1,1,aimingProgress);
            bufferSource.m_109911_();
        }

        // All body parts share one consumer, and null entries in the varargs are skipped.
        VertexConsumer bodyVertex=bufferSource.m_6299_(RenderType.m_110458_(bodyTexture));
        for (ModelPart modelPart: body){
            if(modelPart!=null){
                modelPart.render(poseStack,bodyVertex,light,overlay,1,1,1,1);
            }
        }
        bufferSource.m_109911_();

        poseStack.m_85849_();
    }

    public static void renderFirstPersonRedDotView(PoseStack poseStack,ModelPart crosshair,ModelPart root,ResourceLocation bodyTexture,ResourceLocation crosshairTexture,int light,int overlay,float crosshairScale){
        poseStack.m_85836_();

        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer vertexConsumer=bufferSource.m_6299_(RenderType.m_110452_(bodyTexture));

        root.render(poseStack,vertexConsumer,light,overlay,1f,1f,1f,1f);
        bufferSource.m_109911_();

        // The root's transform is applied only after the root is drawn, so the dot is placed in
        // the root's space.
        root.translateAndRotate(poseStack);

        crosshair.translateAndRotate(poseStack);
        poseStack.m_85841_(crosshairScale,crosshairScale,crosshairScale);
        // The offset is applied after scaling, so its units are widths of the dot quad. For
        // example, swingRy 3 scales to 0.3 before m_14036_ with bounds -0.5 and 0.5. X takes the
        // negated result of that call, and y takes swingRx's result unchanged.
        poseStack.m_252880_(-Mth.m_14036_(-0.5f,ClientGlobalWeaponTranslator.INSTANCE.swingRy*0.1f,0.5f),Mth.m_14036_(-0.5f,ClientGlobalWeaponTranslator.INSTANCE.swingRx*0.1f,0.5f),0f);
        // Blending stays on only while the dot quad is submitted and is turned off again before
        // the pose is restored.
        RenderSystem.enableBlend();

        bufferSource=Minecraft.m_91087_().m_91269_().m_110104_();

        Matrix4f matrix4f=poseStack.m_85850_().m_252922_();
        vertexConsumer=bufferSource.m_6299_(RenderTypes.getAttachmentOverlayDepth(crosshairTexture));

        // These four vertices repeat renderCrosshair's quad, drawn with the matrix that now
        // includes the swing offset.
        vertexConsumer.m_252986_(matrix4f,-0.5F, -0.5F, 0.0F).m_85950_(1f,1f,1f,1f).m_7421_(0F,0F).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();
        vertexConsumer.m_252986_(matrix4f,0.5F, -0.5F, 0.0F).m_85950_(1f,1f,1f,1f).m_7421_(1.0F, 0F).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();
        vertexConsumer.m_252986_(matrix4f, 0.5F, 0.5F, 0.0F).m_85950_(1f,1f,1f,1f).m_7421_(1.0F, 1F).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();
        vertexConsumer.m_252986_(matrix4f,-0.5F,0.5F, 0.0F).m_85950_(1f,1f,1f,1f).m_7421_(0F, 1.0F).m_85969_(GunRenderer.FULL_BRIGHT).m_5752_();

        bufferSource.m_109911_();

        RenderSystem.disableBlend();
        poseStack.m_85849_();
    }
}
