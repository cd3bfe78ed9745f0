/*
 * Builds a small test hierarchy of boxes and draws it. create() defines a tree under "root" with
 * two branches, bone and bone2. The constructor looks those parts up by name in a baked tree, so
 * the names used in both places must match. The per-entity setup hook is empty, so drawing only
 * applies root's transform and renders both branches with the given light and overlay.
 */
package sheridan.gunscraft.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;

import sheridan.gunscraft.animation.keyFrame.copyAniamtion.HierarchicalModel;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

public class ModelTest <T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Cached once in the constructor, so drawing reaches the branches without calling getChild
	 * again.
	 */
	private final ModelPart bone;
	private final ModelPart bone2;
	private final ModelPart root;

	/**
	 * Expects the top part of a baked tree, not the "root" part itself: it descends one level to
	 * "root", then takes bone and bone2 from there.
	 */
	public ModelTest(ModelPart root) {
		this.root = root.getChild("root");
		this.bone = this.root.getChild("bone");
		this.bone2 = this.root.getChild("bone2");
	}

	public static LayerDefinition create() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// root has no boxes and all of its pose values are zero, so it only groups the two
		// branches.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition bone = root.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 23.0F, 0.0F));

		// cube1 lists five face polygons with no WEST entry, while cube2 below lists all six
		// directions.
		bone.addOrReplaceChild("cube1", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH, 6.0F, 4.0F, 8.0F, 6.0F), new ModelPart.UvPolygon(Direction.EAST, 6.0F, 6.0F, 8.0F, 8.0F), new ModelPart.UvPolygon(Direction.SOUTH, 0.0F, 8.0F, 2.0F, 10.0F), new ModelPart.UvPolygon(Direction.UP, 2.0F, 8.0F, 4.0F, 10.0F), new ModelPart.UvPolygon(Direction.DOWN, 8.0F, 2.0F, 10.0F, 4.0F))), -3.0F, -9.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(2.0F, 0.0F, 0.0F, 0.0F, -0.21816616F, 0.04363323F));

		bone.addOrReplaceChild("cube2", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH, 4.0F, 8.0F, 6.0F, 10.0F), new ModelPart.UvPolygon(Direction.EAST, 8.0F, 4.0F, 10.0F, 6.0F), new ModelPart.UvPolygon(Direction.SOUTH, 6.0F, 8.0F, 8.0F, 10.0F), new ModelPart.UvPolygon(Direction.WEST, 8.0F, 6.0F, 10.0F, 8.0F), new ModelPart.UvPolygon(Direction.UP, 8.0F, 8.0F, 10.0F, 10.0F), new ModelPart.UvPolygon(Direction.DOWN, 0.0F, 10.0F, 2.0F, 12.0F))), -1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2617994F, 0.1308997F, -0.08726646F));

		// bone4 gets an empty CubeListBuilder, so it is a named child with nothing of its own to
		// draw.
		bone.addOrReplaceChild("bone4", CubeListBuilder.create(), PartPose.m_171419_(0.0F, -10.0F, 0.0F));

		PartDefinition bone2 = root.addOrReplaceChild("bone2", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 22.0F, 0.0F));

		// cube3 has no NORTH polygon.
		bone2.addOrReplaceChild("cube3", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST, 6.0F, 2.0F, 8.0F, 4.0F), new ModelPart.UvPolygon(Direction.SOUTH, 0.0F, 2.0F, 3.0F, 4.0F), new ModelPart.UvPolygon(Direction.WEST, 4.0F, 6.0F, 6.0F, 8.0F), new ModelPart.UvPolygon(Direction.UP, 3.0F, 0.0F, 6.0F, 2.0F), new ModelPart.UvPolygon(Direction.DOWN, 3.0F, 2.0F, 6.0F, 4.0F))), 1.5F, -5.0F, 3.0F, 2.5F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.47996554F));

		// bone3 chains two addBox calls, so this one part carries two boxes; the second box lacks
		// WEST and UP polygons.
		bone2.addOrReplaceChild("bone3", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH, 0.0F, 4.0F, 2.0F, 6.0F), new ModelPart.UvPolygon(Direction.EAST, 2.0F, 4.0F, 4.0F, 6.0F), new ModelPart.UvPolygon(Direction.SOUTH, 4.0F, 4.0F, 6.0F, 6.0F), new ModelPart.UvPolygon(Direction.WEST, 0.0F, 6.0F, 2.0F, 8.0F), new ModelPart.UvPolygon(Direction.UP, 6.0F, 0.0F, 8.0F, 2.0F), new ModelPart.UvPolygon(Direction.DOWN, 2.0F, 6.0F, 4.0F, 8.0F))), -5.0F, -2.0F, -5.0F, 2.0F, 2.0F, 2.0F).addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH, 10.0F, 0.0F, 12.0F, 2.0F), new ModelPart.UvPolygon(Direction.EAST, 2.0F, 10.0F, 4.0F, 12.0F), new ModelPart.UvPolygon(Direction.SOUTH, 10.0F, 2.0F, 12.0F, 4.0F), new ModelPart.UvPolygon(Direction.DOWN, 6.0F, 10.0F, 8.0F, 12.0F))), -1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F), PartPose.m_171423_(-4.0F, 2.0F, -1.0F, 0.0F, 0.0F, -0.21816616F));

		return LayerDefinition.create(meshdefinition, 16, 16);
	}

	/**
	 * Returns the "root" child found in the constructor rather than the part that was passed in.
	 */
	@Override
	public ModelPart root() {
		return root;
	}

	/**
	 * Left empty: the entity, limb and head values are ignored, and no part is moved per call.
	 */
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * red, green, blue and alpha are accepted but not passed on, so the boxes are drawn with only
	 * light and overlay applied.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		poseStack.m_85836_();
		// root has no boxes of its own, so only its transform is applied to poseStack before its
		// two children are drawn under it.
		this.root.translateAndRotate(poseStack);
		bone.render(poseStack, vertexConsumer, packedLight, packedOverlay);
		bone2.render(poseStack, vertexConsumer, packedLight, packedOverlay);
		poseStack.m_85849_();
	}
}
