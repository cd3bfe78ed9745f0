/*
 * Builds and draws a gas block attachment model textured from ar_gas_block.png. create() describes
 * a mesh whose only top-level child, "root", holds four boxes and four posed child cubes on a 64
 * by 64 texture. The constructor bakes that definition once and keeps the "root" part. Each render
 * call copies a pose onto that one shared part, draws it through the GunRenderContext with a
 * vertex consumer for the texture, then resets it, so those three steps must stay in that order.
 */
package sheridan.gunscraft.model.attachments.others;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.HashSet;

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

public class ModelARGasBlock<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * Baked once per model instance and reused by every render call, which borrows its pose only
	 * for the length of that call.
	 */
	private final ModelPart root;

	public ModelARGasBlock() {
		// The string passed to getChild has to match the "root" name given in create().
		root = create().bakeRoot().getChild("root");
	}

	public static LayerDefinition create() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Each addBox takes a set of per-face UV rectangles and then six numbers, and the UVs show
		// that the last three are the box size. For the first box, NORTH spans 15..18 by 25..29, a
		// 3 by 4 area that matches sizes 3 and 4, and EAST spans 16 by 4, which matches depth 16
		// and height 4. The first box lists no UP face, and the second box lists only EAST, WEST
		// and UP.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 15.0F, 25.0F, 18.0F, 29.0F),
						new ModelPart.UvPolygon(Direction.EAST, 0.0F, 0.0F, 16.0F, 4.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 0.0F, 28.0F, 3.0F, 32.0F),
						new ModelPart.UvPolygon(Direction.WEST, 0.0F, 4.0F, 16.0F, 8.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 3.0F, 8.0F, 6.0F, 24.0F)})),
						-1.5F, -0.8074667F, -8.386549F, 3.0F, 4.0F, 16.0F)
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.EAST, 24.0F, 9.0F, 38.0F, 10.0F),
						new ModelPart.UvPolygon(Direction.WEST, 24.0F, 10.0F, 38.0F, 11.0F),
						new ModelPart.UvPolygon(Direction.UP, 6.0F, 8.0F, 9.0F, 22.0F)})),
						-1.5F, -1.8074666F, -7.3865485F, 3.0F, 1.0F, 14.0F)
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 4.0F, 24.0F, 6.0F, 28.0F),
						new ModelPart.UvPolygon(Direction.EAST, 0.0F, 24.0F, 4.0F, 28.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 28.0F, 0.0F, 30.0F, 4.0F),
						new ModelPart.UvPolygon(Direction.WEST, 24.0F, 5.0F, 28.0F, 9.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 28.0F, 4.0F, 30.0F, 8.0F)})),
						-1.0F, 8.1925335F, -8.286549F, 2.0F, 4.0F, 4.0F)
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 5.0F, 28.0F, 7.0F, 32.0F),
						new ModelPart.UvPolygon(Direction.EAST, 18.0F, 24.0F, 22.0F, 28.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 7.0F, 28.0F, 9.0F, 32.0F),
						new ModelPart.UvPolygon(Direction.WEST, 11.0F, 25.0F, 15.0F, 29.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 28.0F, 11.0F, 30.0F, 15.0F)})),
						-1.0F, 8.1925335F, 3.7134514F, 2.0F, 4.0F, 4.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// This child's pivot sits on a corner of the first root box: x = -1.5 + 3 = 1.5, with y
		// -0.8074667 and z -8.386549 copied unchanged. The origin values 3.5527137e-15 and
		// 1.1920918e-08 are within 1e-7 of zero, so the box starts at the pivot.
		root.addOrReplaceChild("cube_r1", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.EAST, 16.0F, 6.0F, 17.0F, 7.0F),
						new ModelPart.UvPolygon(Direction.WEST, 16.0F, 7.0F, 17.0F, 8.0F),
						new ModelPart.UvPolygon(Direction.UP, 28.0F, 17.0F, 31.0F, 18.0F)})),
						-3.0F, 3.5527137e-15F, 1.1920918e-08F, 3.0F, 1.0F, 1.414F),
				PartPose.m_171423_(1.5F, -0.8074667F, -8.386549F, 0.7853982F, 0.0F, 0.0F));

		// Same box as cube_r1. Its pose differs in position, sitting near the far end of the
		// second root box (z -7.3865485 + 14 ≈ 6.6135), and in the sign of 0.7853982.
		root.addOrReplaceChild("cube_r2", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.EAST, 17.0F, 6.0F, 18.0F, 7.0F),
						new ModelPart.UvPolygon(Direction.WEST, 17.0F, 7.0F, 18.0F, 8.0F),
						new ModelPart.UvPolygon(Direction.UP, 27.0F, 28.0F, 30.0F, 29.0F)})),
						-3.0F, 3.5527137e-15F, 1.1920918e-08F, 3.0F, 1.0F, 1.414F),
				PartPose.m_171423_(1.5F, -1.8073157F, 6.613602F, -0.7853982F, 0.0F, 0.0F));

		// cube_r3 and cube_r4 share one 6 by 6 by 5 box and differ only in pose z, 4 against -8.
		// That 12-unit spacing matches the two small 2 by 4 by 4 root boxes, whose z starts are
		// -8.286549 and 3.7134514.
		root.addOrReplaceChild("cube_r3", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 12.0F, 8.0F, 18.0F, 14.0F),
						new ModelPart.UvPolygon(Direction.EAST, 18.0F, 12.0F, 23.0F, 18.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 12.0F, 14.0F, 18.0F, 20.0F),
						new ModelPart.UvPolygon(Direction.WEST, 18.0F, 18.0F, 23.0F, 24.0F),
						new ModelPart.UvPolygon(Direction.UP, 12.0F, 20.0F, 18.0F, 25.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 22.0F, 0.0F, 28.0F, 5.0F)})),
						-1.0F, -1.0F, -1.0F, 6.0F, 6.0F, 5.0F),
				PartPose.m_171423_(0.0F, 3.1F, 4.0F, 0.0F, 0.0F, 0.7853982F));

		root.addOrReplaceChild("cube_r4", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 16.0F, 0.0F, 22.0F, 6.0F),
						new ModelPart.UvPolygon(Direction.EAST, 6.0F, 22.0F, 11.0F, 28.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 18.0F, 6.0F, 24.0F, 12.0F),
						new ModelPart.UvPolygon(Direction.WEST, 23.0F, 12.0F, 28.0F, 18.0F),
						new ModelPart.UvPolygon(Direction.UP, 23.0F, 18.0F, 29.0F, 23.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 23.0F, 23.0F, 29.0F, 28.0F)})),
						-1.0F, -1.0F, -1.0F, 6.0F, 6.0F, 5.0F),
				PartPose.m_171423_(0.0F, 3.1F, -8.0F, 0.0F, 0.0F, 0.7853982F));
		// Every UV coordinate used above is 38 or less, so it falls inside the 64 by 64 texture
		// size given here.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	private static final ResourceLocation TEXTURE =
			new ResourceLocation("gunscraft", "textures/attachments/others/ar_gas_block.png");

	/**
	 * The body is empty, so calling this override changes nothing on the model.
	 */
	@Override
	public void m_6973_(T p_225597_1_, float p_225597_2_, float p_225597_3_, float p_225597_4_, float p_225597_5_, float p_225597_6_) {

	}

	/**
	 * Also empty. Drawing happens in the two render methods below, which take a GunRenderContext
	 * instead of a PoseStack.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

	}

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry) {
		// The entry's translation part supplies the pose. This copy must come before the draw so
		// the shared root is placed for this attachment.
		root.copyFrom(attachmentRenderEntry.translation);
		context.render(root, context.getVertexConsumer(RenderType.m_110452_(TEXTURE)));
		// Runs after the draw so the pose copied in for this call is not left on the shared root
		// for the next render call.
		root.resetPose();
	}

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry, ModelPart posePart) {
		// Same three steps as the overload above, but the pose is copied from the caller's part
		// instead of from the entry's translation.
		root.copyFrom(posePart);
		context.render(root, context.getVertexConsumer(RenderType.m_110452_(TEXTURE)));
		root.resetPose();
	}
}
