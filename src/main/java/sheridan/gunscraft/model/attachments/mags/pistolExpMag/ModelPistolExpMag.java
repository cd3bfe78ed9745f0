/*
 * Client geometry for an expanded pistol magazine that picks its look from the gun's series name.
 * For "pistol_9mm" it draws its own exp_mag part, built by createBodyLayer on a 64 by 64 texture,
 * with the first texture in its list. For "m1911" it hands drawing to the static renderer in
 * ModelPistolExpMagM1911Style, which carries its own texture. Either way the pose comes from the
 * attachment entry or a caller-given part, is applied for one draw, and is then reset.
 */
package sheridan.gunscraft.model.attachments.mags.pistolExpMag;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;

import sheridan.gunscraft.items.attachments.util.newSys.AttachmentRenderEntry;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.GunRenderContext;

public class ModelPistolExpMag<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
    private final ModelPart exp_mag;
    /**
     * Assigned only by the list constructor; get(0) is the only entry read.
     */
    private ArrayList<ResourceLocation> textures;

    /**
     * Takes a root already baked by the caller, which must hold a child named exp_mag; only
     * exp_mag is set here, and textures is assigned only by the other constructor.
     */
    public ModelPistolExpMag(ModelPart root) {
        this.exp_mag = root.getChild("exp_mag");
    }
    /**
     * Bakes createBodyLayer itself, so each new instance holds its own exp_mag part rather than
     * sharing one.
     */
    public ModelPistolExpMag(ArrayList<ResourceLocation> textures){
        ModelPart root = createBodyLayer().bakeRoot();
        this.exp_mag = root.getChild("exp_mag");
        this.textures = textures;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // exp_mag has no box of its own; its three rotated children give the shape, and cube_r2
        // and cube_r3 share the same 0.1309 x rotation.
        PartDefinition exp_mag = partdefinition.addOrReplaceChild("exp_mag", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition cube_r1 = exp_mag.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(27, 18).addBox(-8.0F, 0.0F, 0.0F, 8.0F, 4.0F, 2.0F, new HashSet(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(4.0F, 4.9049F, 0.7001F, 0.6545F, 0.0F, 0.0F));

        PartDefinition cube_r2 = exp_mag.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 18).addBox(-4.0F, 2.0F, 1.0F, 8.0F, 4.0F, 11.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(0.0F, 2.2601F, 1.3606F, 0.1309F, 0.0F, 0.0F));

        PartDefinition cube_r3 = exp_mag.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0F, -1.0F, 8.0F, 5.0F, 13.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, 1.8F, 1.3F, 0.1309F, 0.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        exp_mag.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {

    }

    @Override
    public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {

    }
    @Override
    public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry) {
        // Putting the string literal first means a null series name fails both tests without
        // throwing, and then nothing is drawn.
        if ("pistol_9mm".equals(context.gun.getSeriesName())){
            exp_mag.copyFrom(attachmentRenderEntry.translation);
            context.render(exp_mag, context.getVertexConsumer(RenderType.m_110452_(textures.get(0))));
            exp_mag.resetPose();
        } else if ("m1911".equals(context.gun.getSeriesName())) {
            // No texture from this class is used here, because the M1911 style draws with its own
            // TEXTURE; which static render overload runs depends on the declared type of
            // translation.
            ModelPistolExpMagM1911Style.render(attachmentRenderEntry.translation,context.poseStack,context);
        }
    }

    /**
     * Same branching as above, with the caller's posePart as the pose, so for m1911 the ModelPart
     * overload of the static render is chosen.
     */
    @Override
    public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry, ModelPart posePart) {
        if ("pistol_9mm".equals(context.gun.getSeriesName())){
            exp_mag.copyFrom(posePart);
            context.render(exp_mag, context.getVertexConsumer(RenderType.m_110452_(textures.get(0))));
            exp_mag.resetPose();
        } else if ("m1911".equals(context.gun.getSeriesName())) {
            ModelPistolExpMagM1911Style.render(posePart,context.poseStack,context);
        }
    }
}
