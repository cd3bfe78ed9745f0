/*
 * Draws a triangular grip attachment from a 128x128 texture. createBodyLayer() builds one
 * "triangle_grip" part with three stacked boxes and three rotated child boxes, each listing which
 * faces it has. Only the two GunRenderContext overloads draw anything. Each copies a placement
 * pose onto the part, draws it with the first texture, then resets the pose.
 */
package sheridan.gunscraft.model.attachments.grips;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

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

import sheridan.gunscraft.items.attachments.util.newSys.AttachmentRenderEntry;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.GunRenderContext;

public class ModelTriangleGrip<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * Baked part drawn by both working render overloads; its pose is overwritten per call and
	 * reset afterwards.
	 */
	private final ModelPart triangle_grip;
	/**
	 * Only index 0 is read, so at least one texture is required. It is set by the public
	 * constructor after delegating.
	 */
	List<ResourceLocation> textures;

	public ModelTriangleGrip(List<ResourceLocation> textures) {
		// Delegates to the private constructor with a freshly baked root, so each instance owns
		// its own part tree.
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}

	private ModelTriangleGrip(ModelPart root) {
		triangle_grip = root.getChild("triangle_grip");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// All three boxes are 6 or 10 wide and centered on x = 0. The first spans y -1.8 to 0.2
		// and z -22.5 to 22.5. The second starts at y 0.2. The third starts at y 1.2 (0.2 + 1.0)
		// and covers only z -22.5 to -2.5. Each set names the faces built for that box; lower
		// boxes drop DOWN or SOUTH.
		PartDefinition triangle_grip = partdefinition.addOrReplaceChild("triangle_grip", CubeListBuilder.create().texOffs(0, 0).addBox(
				-5.0F, -1.8F, -22.5F, 10.0F, 2.0F, 45.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))
		).texOffs(0, 47).addBox(
				-3.0F, 0.2F, -22.5F, 6.0F, 1.0F, 45.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))
		).texOffs(65, 0).addBox(
				-3.0F, 1.2F, -22.5F, 6.0F, 2.0F, 20.0F,
				new HashSet<>(Arrays.asList(Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// 1.2654 rad is about 72.5 degrees about x; the box's x range -6..0 from pivot x 3 gives
		// -3..3, the same width as the upper boxes.
		PartDefinition cube_r1 = triangle_grip.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(65, 22).addBox(
				-6.0F, -3.0F, 0.0F, 6.0F, 3.0F, 18.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(3.0F, 18.2958F, 16.0702F, 1.2654F, 0.0F, 0.0F));

		// Tilted about -37.5 degrees (-0.6545 rad) about x from pivot z -5.9; it also spans x
		// -3..3.
		PartDefinition cube_r2 = triangle_grip.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(57, 47).addBox(
				-6.0F, -3.0F, 2.0F, 6.0F, 3.0F, 23.0F,
				new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))),
				PartPose.m_171423_(3.0F, 1.2F, -5.9F, -0.6545F, 0.0F, 0.0F));

		// Rotated -45 degrees about x and textured from offset (0, 0), the same texture region as
		// the first box.
		PartDefinition cube_r3 = triangle_grip.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 0).addBox(
				-3.0F, 0.0F, 0.0F, 6.0F, 2.0F, 2.0F,
				new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.EAST))),
				PartPose.m_171423_(0.0F, 1.7858F, -21.0858F, -0.7854F, 0.0F, 0.0F));

		// The texture size must cover every texOffs used, the largest being (65, 22).
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount
			, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer
			, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}

	/**
	 * Draws nothing; this model renders only through the GunRenderContext overloads.
	 */
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType
			, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime
			, boolean mainHand, int fireMode, IGenericGun gun) {

	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType
			, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime
			, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {

	}

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry) {
		// Pose is copied before drawing and reset after, so the placement applies only to this
		// draw.
		triangle_grip.copyFrom(attachmentRenderEntry.translation);
		context.render(triangle_grip, context.getVertexConsumer(RenderType.m_110452_(textures.get(0))));
		triangle_grip.resetPose();
	}

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry, ModelPart posePart) {
		// Same steps as the other overload, with the pose taken from posePart instead of the
		// entry's translation.
		triangle_grip.copyFrom(posePart);
		context.render(triangle_grip, context.getVertexConsumer(RenderType.m_110452_(textures.get(0))));
		triangle_grip.resetPose();
	}
}
