/*
 * Bakes one M1911-style magazine part per class load and shares it through static fields, so other
 * models can draw it without an instance. The static block bakes createBodyLayer and keeps the
 * m1911_style child in model. Each static render copies a pose onto that shared part from either a
 * ModelPart or a ListTag, draws it with TEXTURE and the context's light and overlay, then resets
 * it. The instance side, built from a caller's root, keeps a part of its own and draws it through
 * m_7695_.
 */
package sheridan.gunscraft.model.attachments.mags.pistolExpMag;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.GunRenderContext;

public class ModelPistolExpMagM1911Style<T extends Entity> extends EntityModel<T> {
    private final ModelPart m1911_style;
    /**
     * Shared by all callers and replaced whenever init runs, so calls must not overlap their copy,
     * draw and reset steps.
     */
    public static ModelPart model;
    public static final ResourceLocation TEXTURE = new ResourceLocation("gunscraft", "textures/attachments/mag/pistol_exp_mag/pistol_exp_mag_m1911_style.png");
    static {
        init();
    }
    /**
     * Calling it again bakes a fresh part and swaps it into model, dropping the old part together
     * with any pose left on it.
     */
    public static void init() {
        model = createBodyLayer().bakeRoot().getChild("m1911_style");
    }
    /**
     * Draws with the given poseStack directly instead of through context.render, taking only the
     * vertex consumer, light and overlay from the context.
     */
    public static void render(ModelPart posePart, PoseStack poseStack, GunRenderContext context){
        model.copyFrom(posePart);
        model.render(poseStack, context.getVertexConsumer(RenderType.m_110452_(TEXTURE)),context.packedLight, context.packedOverlay);
        model.resetPose();
    }
    /**
     * Same steps, but the pose is read from an NBT ListTag, so a pose stored as tag data can be
     * drawn without first building a ModelPart.
     */
    public static void render(ListTag pose, PoseStack poseStack, GunRenderContext context){
        model.copyFrom(pose);
        model.render(poseStack, context.getVertexConsumer(RenderType.m_110452_(TEXTURE)),context.packedLight, context.packedOverlay);
        model.resetPose();
    }
    /**
     * This part is separate from the static model: it comes from the caller's root, which must
     * contain an m1911_style child.
     */
    public ModelPistolExpMagM1911Style(ModelPart root) {
        this.m1911_style = root.getChild("m1911_style");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Two boxes sit on the part itself, a 6 by 5 by 16 body at texOffs (0, 0) and a 6 by 4 by
        // 11 box at texOffs (0, 21); the child cube_r1 adds a rotated 6 by 4 by 6 piece.
        PartDefinition m1911_style = partdefinition.addOrReplaceChild("m1911_style", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, 0.0F, -0.4F, 6.0F, 5.0F, 16.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(0, 21).addBox(-3.0F, 4.0F, 4.6F, 6.0F, 4.0F, 11.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition cube_r1 = m1911_style.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(23, 21).addBox(-3.0F, -4.0F, 0.0F, 6.0F, 4.0F, 6.0F, new HashSet(Arrays.asList(Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(0.0F, 5.0F, -0.4F, -0.5236F, 0.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        m1911_style.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
