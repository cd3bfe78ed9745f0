/*
 * Draws a laser-sight attachment and, in some views, its beam. create() builds a 64x64-textured
 * part tree: a "root" part with four boxes, five rotated child boxes, and an empty "laser_point"
 * child marking where the beam starts. Both render overloads follow the same order. They copy a
 * placement pose onto root, draw the body with the first texture, draw the laser from laser_point
 * through root's transform, then reset root's pose.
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
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.attachments.grips.laserSight.ModelLaserSight;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.GunRenderContext;
import sheridan.gunscraft.render.GunRenderer;

public class ModelLaserSightLight<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * Baked "root" part holding every box; its pose is overwritten on each render and also
	 * positions the laser origin.
	 */
	private final ModelPart root;
	/**
	 * Child with no cubes, used only as the origin passed to the laser renderer; it shares
	 * cube_r1's pivot x and z (-4.7, -17.1) but has y 1.9 instead of 0.
	 */
	private final ModelPart laser_point;

	/**
	 * Only index 0 is read, so the list must hold at least one entry or render throws
	 * IndexOutOfBoundsException.
	 */
	private final List<ResourceLocation> textures;


	public ModelLaserSightLight(List<ResourceLocation> textures) {
		// The layer is baked per instance, so each model owns its own part tree and pose changes
		// do not leak between instances.
		root = create().bakeRoot().getChild("root");
		this.textures = textures;

		// Must run after root is assigned, since laser_point is looked up as root's child.
		laser_point = root.getChild("laser_point");
	}

	/**
	 * Each box takes a set of UvPolygon entries, one per face direction, with an explicit
	 * rectangle in the 64x64 texture. Faces missing from a set, such as DOWN on the first box, get
	 * no rectangle of their own.
	 */
	public static LayerDefinition create() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The four boxes stack along y: the first spans y -1.6 to 0.2 (-1.6 + 1.8), the second
		// starts at 0.2 and is 3.0 tall, and the fourth starts near 3.2. The first, second and
		// fourth boxes span z -12.1 to 9.9, and the third box sits just behind that range, from
		// 9.9 to 10.9.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create().addBox(
				new HashSet<>(Arrays.asList(
						new ModelPart.UvPolygon(Direction.NORTH,42,10,52,12),
						new ModelPart.UvPolygon(Direction.EAST,38,34,60,36),
						new ModelPart.UvPolygon(Direction.SOUTH,42,12,52,14),
						new ModelPart.UvPolygon(Direction.WEST,38,36,60,38),
						new ModelPart.UvPolygon(Direction.UP,28,22,38,44)
				)),
				-5.0F, -1.6F, -12.1F, 10.0F, 1.8F, 22.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,38, 28, 54, 31),
						new ModelPart.UvPolygon(Direction.EAST, 38, 22, 60, 25),
						new ModelPart.UvPolygon(Direction.SOUTH, 38, 31, 54, 34),
						new ModelPart.UvPolygon(Direction.WEST, 38, 25, 60, 28),
						new ModelPart.UvPolygon(Direction.UP, 0, 0, 16, 22))),
						-8.0F, 0.2F, -12.1F, 16.0F, 3.0F, 22.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST, 3, 46, 4, 48),
						new ModelPart.UvPolygon(Direction.SOUTH, 38, 40, 50, 42),
						new ModelPart.UvPolygon(Direction.WEST, 4, 46, 5, 48),
						new ModelPart.UvPolygon(Direction.UP, 3, 44, 15, 45))),
						-6.0F, 0.4F, 9.9F, 12.0F, 2.0F, 1.0F)
		.addBox(new HashSet<>(Arrays.asList(
						new ModelPart.UvPolygon(Direction.NORTH, 42, 20, 56, 21),
						new ModelPart.UvPolygon(Direction.SOUTH, 42, 21, 56, 22),
						new ModelPart.UvPolygon(Direction.DOWN, 14, 22, 28, 44))),
						-6.999849F, 3.1998491F, -12.1F, 14.0F, 1.0F, 22.0F)
		, PartPose.m_171419_(0.0F, 23.6F, 0.0F));

		// 0.7853982 rad is 45 degrees about z, so this 3x3x5 box is turned diagonally around its
		// pivot at (-4.7, 0, -17.1), in front of the main boxes.
		PartDefinition cube_r1 = root.addOrReplaceChild("cube_r1", CubeListBuilder.create().addBox(
						new HashSet<>(Arrays.asList(
								new ModelPart.UvPolygon(Direction.NORTH, 27, 44, 30, 47),
								new ModelPart.UvPolygon(Direction.EAST, 42, 14, 47, 17),
								new ModelPart.UvPolygon(Direction.WEST, 42, 17, 47, 20),
								new ModelPart.UvPolygon(Direction.UP, 42, 42, 45, 47),
								new ModelPart.UvPolygon(Direction.DOWN, 0, 44, 3, 49)
						)),
						0.0F, 0.0F, 0.0F, 3.0F, 3.0F, 5.0F),
		PartPose.m_171423_(-4.7F, 0.0F, -17.1F, 0.0F, 0.0F, 0.7853982F));

		PartDefinition cube_r2 = root.addOrReplaceChild("cube_r2", CubeListBuilder.create().addBox(
				new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,33, 44, 35, 46),
						new ModelPart.UvPolygon(Direction.EAST, 37, 44, 38, 46),
						new ModelPart.UvPolygon(Direction.WEST, 45, 42, 46, 44),
						new ModelPart.UvPolygon(Direction.UP, 45, 44, 47, 45),
						new ModelPart.UvPolygon(Direction.DOWN, 45, 45, 47, 46)
				)),
				1.0F, 1.0F, 0.0F, 2.0F, 2.0F, 1.0F),
				PartPose.m_171423_(4.0F, -0.6F, -13.1F, 0.0F, 0.0F, 0.7853982F));

		// The pivot z of 10.9 is the back of the third box (9.9 + 1.0), and this box runs from z
		// -1 to 0 from there, so it is tilted -30 degrees (-0.5235988 rad) about x against that
		// box.
		PartDefinition cube_r3 = root.addOrReplaceChild("cube_r3", CubeListBuilder.create().addBox(
				new HashSet<>(Arrays.asList(
						new ModelPart.UvPolygon(Direction.EAST, 5, 46, 6, 48),
						new ModelPart.UvPolygon(Direction.SOUTH, 42, 2, 54, 4),
						new ModelPart.UvPolygon(Direction.WEST, 6, 46, 7, 48)
				)),
				0.0F, 0.0F, -1.0F, 12.0F, 2.0F, 1.0F),
				PartPose.m_171423_(-6.0F, 2.4F, 10.9F, -0.5235988F, 0.0F, 0.0F));

		// cube_r4 and cube_r5 mirror each other: pivots at x = +8 and -8, z rotations of +45 and
		// -45 degrees. Each 22-long box runs from pivot z 8.9 - 21 = -12.1 to 8.9 + 1 = 9.9,
		// matching the main boxes' length.
		PartDefinition cube_r4 = root.addOrReplaceChild("cube_r4", CubeListBuilder.create().addBox(
				new HashSet<>(Arrays.asList(
						new ModelPart.UvPolygon(Direction.NORTH, 7, 46, 8, 47),
						new ModelPart.UvPolygon(Direction.SOUTH, 8, 46, 9, 47),
						new ModelPart.UvPolygon(Direction.WEST, 42, 7, 64, 8)
				)),
				-1.414F, 3.4332277E-8F, -21.0F, 1.414F, 1.414F, 22.0F),
				PartPose.m_171423_(8.0F, 3.2F, 8.9F, 0.0F, 0.0F, 0.7853982F));

		PartDefinition cube_r5 = root.addOrReplaceChild("cube_r5", CubeListBuilder.create().addBox(
				new HashSet<>(Arrays.asList(
						new ModelPart.UvPolygon(Direction.NORTH, 9, 46, 10, 47),
						new ModelPart.UvPolygon(Direction.EAST, 42, 8, 64, 9),
						new ModelPart.UvPolygon(Direction.SOUTH, 10, 46, 11, 47)
				)),
				-4.4250487E-7F, 1.7763568E-15F, -21.0F, 1.414F, 1.414F, 22.0F),
				PartPose.m_171423_(-8.0F, 3.2F, 8.9F, 0.0F, 0.0F, -0.7853982F));

		root.addOrReplaceChild("laser_point", CubeListBuilder.create(), PartPose.m_171419_(-4.7F, 1.9F, -17.1F));

		// The texture size must match the UV rectangles above, whose largest coordinate is 64.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * No animation: the pose comes only from the render overloads.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount
			, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Intentionally empty; all drawing goes through the GunRenderContext render overloads.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer
			, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}

	// The laser beam is only drawn in first person or when the item lies on the ground
	private void renderLaser(PoseStack poseStack, GunRenderContext context){
		if(context.isFirstPerson || context.transformType == ItemDisplayContext.GROUND) {
			// The paired calls around root's transform keep it from affecting whatever is drawn
			// after the laser.
			poseStack.m_85836_();
			// Applies root's copied pose first, so laser_point's offset is measured from where the
			// attachment was placed.
			root.translateAndRotate(poseStack);
			// Full-bright light and no overlay are used, so the beam ignores the packed light of
			// its surroundings.
			ModelLaserSight.LASER.render(poseStack, laser_point, GunRenderer.FULL_BRIGHT, GunRenderer.NO_OVERLAY, context);
			poseStack.m_85849_();
		}
	}

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry) {
		// Order matters: the pose is copied before the body is drawn and is still set when
		// renderLaser reads it, and only then is it reset.
		root.copyFrom(attachmentRenderEntry.translation);
		context.render(root, context.getVertexConsumer(RenderType.m_110452_(textures.get(0))));
		renderLaser(context.poseStack, context);
		// Restores root's own pose so this call's placement does not stay on the shared part for
		// later renders.
		root.resetPose();
	}

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry, ModelPart posePart) {
		// Same steps as the other overload; only the pose source differs, here taken from posePart
		// instead of the entry's translation.
		root.copyFrom(posePart);
		context.render(root, context.getVertexConsumer(RenderType.m_110452_(textures.get(0))));
		renderLaser(context.poseStack, context);
		root.resetPose();
	}
}
