/*
 * Client-only geometry for an expanded magazine attachment that holds two shapes in one model,
 * mag_ar and mag_ak, taken by name from a root baked from createBodyLayer's 128 by 128 textured
 * mesh. At draw time the GunRenderContext overloads choose a shape from the gun's type string.
 * They copy a pose onto that part, draw it with the texture at the matching list index, then reset
 * the part. Both parts are fields reused across calls, so each draw finishes its copy, render and
 * reset before the next one starts.
 */
package sheridan.gunscraft.model.attachments.mags.arExpMag;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.attachments.util.newSys.AttachmentRenderEntry;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.GunRenderContext;

/**
 * 突击步枪扩容弹匣
 * @param <T>
 */
@OnlyIn(Dist.CLIENT)
public class ModelAssaultExpansionMag<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
    /**
     * Shape drawn for guns whose type is "ar"; it carries one box on itself and two rotated child
     * boxes.
     */
    private final ModelPart mag_ar;
    /**
     * Shape drawn for "ak" guns; it has no box of its own, only the ten rotated children added
     * under it.
     */
    private final ModelPart mag_ak;

    /**
     * Index 0 textures mag_ar and index 1 textures mag_ak, so the list needs two entries before an
     * "ak" gun is drawn.
     */
    private ArrayList<ResourceLocation> textures;

    /**
     * The root must hold children named mag_ar and mag_ak, as createBodyLayer builds them; the
     * list is cast rather than copied, so at runtime it must be an ArrayList or the cast throws
     * ClassCastException.
     */
    public ModelAssaultExpansionMag(ModelPart root,List<ResourceLocation> textures) {
        this.mag_ar = root.getChild("mag_ar");
        this.mag_ak = root.getChild("mag_ak");
        this.textures = (ArrayList<ResourceLocation>) textures;
    }

    /**
     * Builds the mesh for both shapes on a 128 by 128 texture; each addBox takes a texOffs corner,
     * a size and a Direction set, for example mag_ar's main box starts at texOffs (0, 47) and
     * spans 7 by 14 by 22 units.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The Direction set passed to addBox differs from box to box, so changing one box's set
        // leaves the others unaffected.
        PartDefinition mag_ar = partdefinition.addOrReplaceChild("mag_ar", CubeListBuilder.create().texOffs(0, 47).addBox(-3.5F, 0.0F, 0.1F, 7.0F, 14.0F, 22.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        PartDefinition cube_r1 = mag_ar.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -0.048F, -22.0F, 7.0F, 25.0F, 22.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.5F, 28.7167F, 18.9633F, -0.384F, 0.0F, 0.0F));

        PartDefinition cube_r2 = mag_ar.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(36, 25).addBox(-7.0F, 0.0F, -22.0F, 7.0F, 15.0F, 22.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.5F, 14.0F, 22.1F, -0.2094F, 0.0F, 0.0F));

        // CubeListBuilder.create() with no addBox gives this part no geometry of its own; its pose
        // is (0, 24, 5), which is 5 units further along z than mag_ar's (0, 24, 0).
        PartDefinition mag_ak = partdefinition.addOrReplaceChild("mag_ak", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.0F, 5.0F));

        // Children under mag_ak are named cube_r1 to cube_r10, which differ from the local
        // variable names; each name appears once under this parent, while mag_ar's own cube_r1 and
        // cube_r2 sit under a different parent.
        PartDefinition cube_r3 = mag_ak.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 77).addBox(-5.0F, 0.5F, -16.2F, 6.0F, 19.0F, 7.0F, new HashSet(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(1.9F, 56.1423F, -19.2898F, -1.0472F, 0.0F, 0.0F));

        PartDefinition cube_r4 = mag_ak.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, 0.0F, -17.0F, 8.0F, 20.0F, 17.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(2.9F, 60.6423F, -16.3898F, -1.0472F, 0.0F, 0.0F));

        PartDefinition cube_r5 = mag_ak.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(83, 29).addBox(-5.0F, 1.1F, -16.8F, 6.0F, 19.0F, 7.0F, new HashSet(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(1.9F, 43.2865F, -3.9689F, -0.829F, 0.0F, 0.0F));

        PartDefinition cube_r6 = mag_ak.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(26, 87).addBox(-5.0F, 1.0F, -17.0F, 6.0F, 15.0F, 7.0F, new HashSet(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(1.9F, 28.1035F, 5.8027F, -0.5672F, 0.0F, 0.0F));

        PartDefinition cube_r7 = mag_ak.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(93, 87).addBox(-5.0F, 5.0F, 0.0F, 6.0F, 14.0F, 7.0F, new HashSet(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(1.9F, 3.1172F, -3.8964F, -0.3054F, 0.0F, 0.0F));

        PartDefinition cube_r8 = mag_ak.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(33, 0).addBox(-5.0F, 1.0F, 0.0F, 6.0F, 10.0F, 7.0F, new HashSet(Arrays.asList(Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(1.9F, -1.4F, -5.0F, -0.0436F, 0.0F, 0.0F));

        PartDefinition cube_r9 = mag_ak.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(33, 20).addBox(-7.0F, 0.0F, -17.0F, 8.0F, 20.0F, 17.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(2.9F, 47.7865F, -1.0689F, -0.8727F, 0.0F, 0.0F));

        PartDefinition cube_r10 = mag_ak.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(0, 40).addBox(-7.1F, 0.0F, -17.0F, 8.0F, 20.0F, 17.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(3.0F, 31.4035F, 10.4027F, -0.6109F, 0.0F, 0.0F));

        PartDefinition cube_r11 = mag_ak.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(50, 57).addBox(-7.0F, 0.0F, 0.0F, 8.0F, 20.0F, 17.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(2.9F, 7.2172F, 0.2036F, -0.3054F, 0.0F, 0.0F));

        PartDefinition cube_r12 = mag_ak.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(66, 0).addBox(-7.0F, 1.0F, 0.0F, 8.0F, 12.0F, 17.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(2.9F, -1.4F, 0.0F, -0.0436F, 0.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only mag_ar is drawn through this EntityModel path; mag_ak reaches the screen only
        // through the GunRenderContext overloads below.
        mag_ar.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {

    }

    @Override
    public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {

    }

    /**
     * Takes its pose from the attachment entry's translation field; a gun type other than "ar" or
     * "ak" draws nothing.
     */
    @Override
    public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry) {
        IGenericGun gun = context.gun;
        if (gun.getType().equals("ar")){
            // copyFrom overwrites the shared part's pose for this one draw, and resetPose
            // afterwards keeps that pose from carrying into the next call.
            mag_ar.copyFrom(attachmentRenderEntry.translation);
            context.render(mag_ar, context.getVertexConsumer(RenderType.m_110458_(textures.get(0))));
            mag_ar.resetPose();
        }else if (gun.getType().equals("ak")){
            mag_ak.copyFrom(attachmentRenderEntry.translation);
            // Same steps as the "ar" branch but with the second texture; with a one-entry list,
            // textures.get(1) throws IndexOutOfBoundsException.
            context.render(mag_ak, context.getVertexConsumer(RenderType.m_110458_(textures.get(1))));
            mag_ak.resetPose();
        }
    }

    /**
     * Same type-based selection as the overload above, but the pose comes from the caller's
     * posePart instead of the entry's translation, and the entry itself is not read.
     */
    @Override
    public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry, ModelPart posePart) {
        IGenericGun gun = context.gun;
        if (gun.getType().equals("ar")){
            mag_ar.copyFrom(posePart);
            context.render(mag_ar, context.getVertexConsumer(RenderType.m_110458_(textures.get(0))));
            mag_ar.resetPose();
        }else if (gun.getType().equals("ak")){
            mag_ak.copyFrom(posePart);
            context.render(mag_ak, context.getVertexConsumer(RenderType.m_110458_(textures.get(1))));
            mag_ak.resetPose();
        }
    }
}
