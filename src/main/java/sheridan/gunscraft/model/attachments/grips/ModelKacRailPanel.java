/*
 * Builds a rail panel attachment from four mirrored boxes and draws it through the attachment
 * interface. The constructor bakes create() once and keeps the "bone" part. Each render call
 * copies a pose onto that part, draws it with the first texture in the list, and then resets it.
 * The inherited entity-model hooks are empty, so this class draws only through the two render
 * overloads.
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

import sheridan.gunscraft.items.attachments.util.newSys.AttachmentRenderEntry;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.GunRenderContext;

public class ModelKacRailPanel<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * One baked part per instance, reused by every render call; its pose is overwritten and
	 * restored within each call, so nested calls on one instance would see each other's pose.
	 */
	private final ModelPart bone;
	/**
	 * Only index 0 is read. The list is stored as given, so an empty list fails with
	 * IndexOutOfBoundsException on the first render rather than here.
	 */
	private List<ResourceLocation> textures;
	public ModelKacRailPanel(List<ResourceLocation> textures) {
		this.textures = textures;
		// create() is rebuilt and baked for every new instance; the name passed to getChild must
		// match the one create() uses.
		this.bone = create().bakeRoot().getChild("bone");
	}

	public static LayerDefinition create() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Compared with the short panel, every box's last addBox value here is 53 instead of 38,
		// every third pose value is -27.5 instead of -18.5, and each child's second pose value is
		// 0.1 lower.
		PartDefinition bone = partdefinition.addOrReplaceChild("bone", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// cube_r1 and cube_r4 mirror each other: their pose values match except that the first and
		// last are negated, and their boxes start at 0 and -3 with the same following values.
		bone.addOrReplaceChild("cube_r1", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH, 32.0F, 32.0F, 35.0F, 34.0F), new ModelPart.UvPolygon(Direction.SOUTH, 32.0F, 34.0F, 35.0F, 36.0F), new ModelPart.UvPolygon(Direction.WEST, 32.0F, 14.0F, 85.0F, 16.0F), new ModelPart.UvPolygon(Direction.UP, 20.0F, 0.0F, 23.0F, 53.0F), new ModelPart.UvPolygon(Direction.DOWN, 23.0F, 0.0F, 26.0F, 53.0F))), 0.0F, -2.0F, 0.0F, 3.0F, 2.0F, 53.0F), PartPose.m_171423_(4.9450793F, 0.56095296F, -27.5F, 0.0F, 0.0F, -0.7417649F));

		// cube_r2 and cube_r3 share a pose except for the sign of the last value, and their boxes
		// start at 0 and -5.
		bone.addOrReplaceChild("cube_r2", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH, 32.0F, 20.0F, 37.0F, 23.0F), new ModelPart.UvPolygon(Direction.SOUTH, 32.0F, 23.0F, 37.0F, 26.0F), new ModelPart.UvPolygon(Direction.UP, 0.0F, 0.0F, 5.0F, 53.0F), new ModelPart.UvPolygon(Direction.DOWN, 5.0F, 0.0F, 10.0F, 53.0F))), 0.0F, -2.5F, 0.0F, 5.0F, 2.5F, 53.0F), PartPose.m_171423_(0.0F, 1.3F, -27.5F, 0.0F, 0.0F, -0.14835298F));

		bone.addOrReplaceChild("cube_r3", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH, 32.0F, 26.0F, 37.0F, 29.0F), new ModelPart.UvPolygon(Direction.SOUTH, 32.0F, 29.0F, 37.0F, 32.0F), new ModelPart.UvPolygon(Direction.UP, 10.0F, 0.0F, 15.0F, 53.0F), new ModelPart.UvPolygon(Direction.DOWN, 15.0F, 0.0F, 20.0F, 53.0F))), -5.0F, -2.5F, 0.0F, 5.0F, 2.5F, 53.0F), PartPose.m_171423_(0.0F, 1.3F, -27.5F, 0.0F, 0.0F, 0.14835298F));

		bone.addOrReplaceChild("cube_r4", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH, 35.0F, 32.0F, 38.0F, 34.0F), new ModelPart.UvPolygon(Direction.EAST, 32.0F, 16.0F, 85.0F, 18.0F), new ModelPart.UvPolygon(Direction.SOUTH, 35.0F, 34.0F, 38.0F, 36.0F), new ModelPart.UvPolygon(Direction.UP, 26.0F, 12.0F, 29.0F, 65.0F), new ModelPart.UvPolygon(Direction.DOWN, 29.0F, 12.0F, 32.0F, 65.0F))), -3.0F, -2.0F, 0.0F, 3.0F, 2.0F, 53.0F), PartPose.m_171423_(-4.9450793F, 0.56095296F, -27.5F, 0.0F, 0.0F, 0.7417649F));

		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Left empty, so rendering through the EntityModel path draws nothing.
	 */
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

	}

	/**
	 * Copies entry.translation onto bone, draws it, then resets it, so one entry's pose does not
	 * carry into the next call or into the other overload.
	 */
	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry entry) {
		this.bone.copyFrom(entry.translation);
		context.render(bone, context.getVertexConsumer(RenderType.m_110452_(textures.get(0))));
		this.bone.resetPose();
	}

	/**
	 * Same sequence as above, but the pose comes from posePart and the entry argument is not read.
	 */
	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry entry, ModelPart posePart) {
		this.bone.copyFrom(posePart);
		context.render(bone, context.getVertexConsumer(RenderType.m_110452_(textures.get(0))));
		this.bone.resetPose();
	}
}
