/*
 * Magazine attachment model that only has geometry for one gun series. Each GunRenderContext
 * render call checks whether the context's gun reports the series name "mp5". If so, it poses the
 * baked ModelMp5ExpMag mag part, draws it with the first texture and then resets it; for any other
 * series nothing is drawn. The remaining overrides have empty bodies, so drawing goes only through
 * the two GunRenderContext overloads.
 */
package sheridan.gunscraft.model.attachments.mags.smgExpMag;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.attachments.util.newSys.AttachmentRenderEntry;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.GunRenderContext;

@OnlyIn(Dist.CLIENT)
public class ModelSmgExpMag extends EntityModel<Entity> implements IAttachmentModel {
    private ModelMp5ExpMag<Entity> mp5StyleMag;
    /**
     * Only index 0 is read, so an empty list makes the render calls throw
     * IndexOutOfBoundsException as soon as an mp5 is drawn.
     */
    private ArrayList<ResourceLocation> textures;
    public ModelSmgExpMag(ArrayList<ResourceLocation> textures) {
        // Each instance bakes its own mesh, so the mag part posed below belongs to this model
        // alone.
        mp5StyleMag = new ModelMp5ExpMag<>(ModelMp5ExpMag.createBodyLayer().bakeRoot());
        this.textures = textures;
    }

    @Override
    public void render(PoseStack pPoseStack, ItemDisplayContext pTransformType, int pPackedLight, int pPackedOverlay,
                       int bulletLeft, long lastFireTime, boolean isMainHand, int curMechModeIndex, IGenericGun gun) {

    }

    @Override
    public void render(PoseStack pPoseStack, ItemDisplayContext pTransformType, int pPackedLight, int pPackedOverlay,
                       int bulletLeft, long lastFireTime, boolean isMainHand, int fireMode, IGenericGun gun, ModelPart posePart) {

    }

    @Override
    public void render(GunRenderContext gunRenderContext, AttachmentRenderEntry attachmentRenderEntry) {
        // This is an exact, case-sensitive match: a series reported as "MP5" draws nothing.
        if (gunRenderContext.gun.getSeriesName().equals("mp5")) {
            // The pose comes from the entry's stored translation. resetPose afterwards clears it
            // so the part does not keep this pose into its next draw.
            mp5StyleMag.mag.copyFrom(attachmentRenderEntry.translation);
            gunRenderContext.render(mp5StyleMag.mag, gunRenderContext.getVertexConsumer(RenderType.m_110458_(textures.get(0))));
            mp5StyleMag.mag.resetPose();
        }
    }

    @Override
    public void render(GunRenderContext gunRenderContext, AttachmentRenderEntry attachmentRenderEntry, ModelPart posePart) {
        if (gunRenderContext.gun.getSeriesName().equals("mp5")){
            // Same steps as the two-argument overload, except the pose is copied from the caller's
            // posePart instead of the entry's translation.
            mp5StyleMag.mag.copyFrom(posePart);
            gunRenderContext.render(mp5StyleMag.mag, gunRenderContext.getVertexConsumer(RenderType.m_110458_(textures.get(0))));
            mp5StyleMag.mag.resetPose();
        }
    }

    @Override
    public void m_6973_(Entity pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {

    }

    @Override
    public void m_7695_(PoseStack pPoseStack, VertexConsumer pVertexBuilder, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {

    }
}
