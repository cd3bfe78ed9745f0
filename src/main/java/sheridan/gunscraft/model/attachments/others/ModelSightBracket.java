/*
 * Builds and draws a sight bracket attachment model from sight_bracket.png on a 128 by 128
 * texture. create() defines one top-level part, "rail", which holds six boxes and seven posed
 * child cubes. The constructor bakes that definition and keeps only the rail part. Each render
 * call borrows that single shared part: it copies a pose onto it, draws it through the
 * GunRenderContext with a vertex consumer for the texture, and then resets it, so those steps must
 * run in that order.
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

public class ModelSightBracket<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * Created once in the constructor and reused by both render overloads for every draw.
	 */
	private final ModelPart rail;

	public ModelSightBracket() {
		// The string passed to getChild has to match the "rail" name used in create().
		rail = create().bakeRoot().getChild("rail");
	}

	/**
	 * The seven children are attached to rail rather than to the mesh root, and rail itself is
	 * given the pose (0, 24, 0) at the end of its addOrReplaceChild call.
	 */
	public static LayerDefinition create() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The last three addBox numbers are sizes, as the UVs confirm: for the first box, 2 by 3
		// by 12, WEST spans 32..44 by 34..37, which is 12 by 3. The x origin -2.7755576e-17 is
		// effectively 0. Boxes one and two cover z -13.9..-1.9 and 2.1..15.1 at y 0..3, leaving a
		// 4-unit gap between them. The third box runs the whole -13.9..15.1 (length 29) at y
		// -3..0, just above them.
		PartDefinition rail = partdefinition.addOrReplaceChild("rail", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 9.0F, 40.0F, 11.0F, 43.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 41.0F, 6.0F, 43.0F, 9.0F),
						new ModelPart.UvPolygon(Direction.WEST, 32.0F, 34.0F, 44.0F, 37.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 32.0F, 37.0F, 34.0F, 49.0F)})),
						-2.7755576e-17F, 0.0F, -13.9F, 2.0F, 3.0F, 12.0F)
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 41.0F, 9.0F, 43.0F, 12.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 11.0F, 41.0F, 13.0F, 44.0F),
						new ModelPart.UvPolygon(Direction.WEST, 32.0F, 28.0F, 45.0F, 31.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 21.0F, 32.0F, 23.0F, 45.0F)})),
						-2.7755576e-17F, 0.0F, 2.1F, 2.0F, 3.0F, 13.0F)
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 13.0F, 41.0F, 15.0F, 44.0F),
						new ModelPart.UvPolygon(Direction.EAST, 12.0F, 6.0F, 41.0F, 9.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 26.0F, 41.0F, 28.0F, 44.0F),
						new ModelPart.UvPolygon(Direction.WEST, 12.0F, 9.0F, 41.0F, 12.0F),
						new ModelPart.UvPolygon(Direction.UP, 12.0F, 12.0F, 14.0F, 41.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 14.0F, 12.0F, 16.0F, 41.0F)})),
						-2.7755576e-17F, -3.0F, -13.9F, 2.0F, 3.0F, 29.0F)
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 42.0F, 12.0F, 43.0F, 14.0F),
						new ModelPart.UvPolygon(Direction.EAST, 26.0F, 39.0F, 31.0F, 41.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 42.0F, 14.0F, 43.0F, 16.0F),
						new ModelPart.UvPolygon(Direction.WEST, 39.0F, 37.0F, 44.0F, 39.0F)})),
						1.0F, -13.365163F, 7.6821804F, 1.0F, 2.0F, 5.0F)
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 36.0F, 12.0F, 42.0F, 15.0F),
						new ModelPart.UvPolygon(Direction.EAST, 12.0F, 0.0F, 52.0F, 3.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 36.0F, 15.0F, 42.0F, 18.0F),
						new ModelPart.UvPolygon(Direction.WEST, 12.0F, 3.0F, 52.0F, 6.0F),
						new ModelPart.UvPolygon(Direction.UP, 0.0F, 0.0F, 6.0F, 40.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 6.0F, 0.0F, 12.0F, 40.0F)})),
						-9.1F, -21.9066F, -24.206602F, 6.0F, 3.0F, 40.0F)
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 42.0F, 16.0F, 43.0F, 18.0F),
						new ModelPart.UvPolygon(Direction.EAST, 39.0F, 39.0F, 44.0F, 41.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 42.0F, 41.0F, 43.0F, 43.0F),
						new ModelPart.UvPolygon(Direction.WEST, 0.0F, 40.0F, 5.0F, 42.0F)})),
						1.0F, -13.365163F, -16.31782F, 1.0F, 2.0F, 5.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// cube_r1 and cube_r2 share a 1 by 10 by 5 box and the value 0.2617994. Their pose z
		// values are -8.9 and 15.1, which are 24 apart, and 15.1 is where root boxes two and three
		// end.
		rail.addOrReplaceChild("cube_r1", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 35.0F, 37.0F, 36.0F, 47.0F),
						new ModelPart.UvPolygon(Direction.EAST, 16.0F, 12.0F, 21.0F, 22.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 36.0F, 37.0F, 37.0F, 47.0F),
						new ModelPart.UvPolygon(Direction.WEST, 21.0F, 12.0F, 26.0F, 22.0F)})),
						-8.881784e-16F, -10.0F, -5.0F, 1.0F, 10.0F, 5.0F),
				PartPose.m_171423_(1.0F, -3.0F, -8.9F, 0.2617994F, 0.0F, 0.0F));

		// A second copy of cube_r1's box, moved 24 units along z.
		rail.addOrReplaceChild("cube_r2", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 37.0F, 37.0F, 38.0F, 47.0F),
						new ModelPart.UvPolygon(Direction.EAST, 16.0F, 22.0F, 21.0F, 32.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 38.0F, 37.0F, 39.0F, 47.0F),
						new ModelPart.UvPolygon(Direction.WEST, 21.0F, 22.0F, 26.0F, 32.0F)})),
						-8.881784e-16F, -10.0F, -5.0F, 1.0F, 10.0F, 5.0F),
				PartPose.m_171423_(1.0F, -3.0F, 15.1F, 0.2617994F, 0.0F, 0.0F));

		// cube_r3 and cube_r4 are 40 long, like the fifth root box (6 by 3 by 40, x -9.1..-3.1,
		// starting at z -24.206602). Their pivot z of -23.206602 plus the box start of -1 gives
		// -24.206602, so both cover the same z range as that box. Their pivot x values, -8.392893
		// and -2.392893, are 6 apart, which equals the fifth box's width.
		rail.addOrReplaceChild("cube_r3", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 38.0F, 20.0F, 39.0F, 21.0F),
						new ModelPart.UvPolygon(Direction.EAST, 32.0F, 23.0F, 72.0F, 24.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 39.0F, 20.0F, 40.0F, 21.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 18.0F, 32.0F, 19.0F, 72.0F)})),
						-1.0F, 3.5527137e-15F, -1.0F, 1.3F, 1.3F, 40.0F),
				PartPose.m_171423_(-8.392893F, -21.199495F, -23.206602F, 0.0F, 0.0F, 0.7853982F));

		// Partner of cube_r3, placed 6 units further along x. Its face set swaps EAST and DOWN for
		// WEST and UP.
		rail.addOrReplaceChild("cube_r4", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 36.0F, 20.0F, 37.0F, 21.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 37.0F, 20.0F, 38.0F, 21.0F),
						new ModelPart.UvPolygon(Direction.WEST, 31.0F, 22.0F, 71.0F, 23.0F),
						new ModelPart.UvPolygon(Direction.UP, 31.0F, 23.0F, 32.0F, 63.0F)})),
						-1.0F, 3.5527137e-15F, -1.0F, 1.3F, 1.3F, 40.0F),
				PartPose.m_171423_(-2.392893F, -21.199495F, -23.206602F, 0.0F, 0.0F, 0.7853982F));

		// The pivot sits 5 units past the start of the sixth root box, -16.31782 + 5 = -11.31782,
		// at the same y -13.365163 as root boxes four and six. cube_r6 does the same for the
		// fourth box: 7.6821804 + 5 ≈ 12.68218. Both children use a 1 by 9 by 5 box and the value
		// -0.6981317.
		rail.addOrReplaceChild("cube_r5", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 5.0F, 40.0F, 6.0F, 49.0F),
						new ModelPart.UvPolygon(Direction.EAST, 26.0F, 12.0F, 31.0F, 21.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 6.0F, 40.0F, 7.0F, 49.0F),
						new ModelPart.UvPolygon(Direction.WEST, 26.0F, 21.0F, 31.0F, 30.0F)})),
						-1.0F, -9.0F, -5.0F, 1.0F, 9.0F, 5.0F),
				PartPose.m_171423_(2.0F, -13.365163F, -11.31782F, 0.0F, 0.0F, -0.6981317F));

		// Same box and the same last three pose values as cube_r5, moved 24 units along z.
		rail.addOrReplaceChild("cube_r6", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 7.0F, 40.0F, 8.0F, 49.0F),
						new ModelPart.UvPolygon(Direction.EAST, 26.0F, 30.0F, 31.0F, 39.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 8.0F, 40.0F, 9.0F, 49.0F),
						new ModelPart.UvPolygon(Direction.WEST, 31.0F, 12.0F, 36.0F, 21.0F)})),
						-1.0F, -9.0F, -5.0F, 1.0F, 9.0F, 5.0F),
				PartPose.m_171423_(2.0F, -13.365163F, 12.68218F, 0.0F, 0.0F, -0.6981317F));

		// A single 1 by 1 by 12 box. Of its last three pose values, only the middle one,
		// -0.1308997, is nonzero, whereas every other child uses the first or third slot.
		rail.addOrReplaceChild("cube_r7", CubeListBuilder.create()
				.addBox(new HashSet(Arrays.asList(new ModelPart.UvPolygon[]{
						new ModelPart.UvPolygon(Direction.NORTH, 11.0F, 40.0F, 12.0F, 41.0F),
						new ModelPart.UvPolygon(Direction.SOUTH, 40.0F, 20.0F, 41.0F, 21.0F),
						new ModelPart.UvPolygon(Direction.WEST, 36.0F, 19.0F, 48.0F, 20.0F),
						new ModelPart.UvPolygon(Direction.UP, 25.0F, 32.0F, 26.0F, 44.0F),
						new ModelPart.UvPolygon(Direction.DOWN, 34.0F, 37.0F, 35.0F, 49.0F)})),
						-1.0F, 0.0F, -11.0F, 1.0F, 1.0F, 12.0F),
				PartPose.m_171423_(2.3F, -2.0F, 1.3F, 0.0F, -0.1308997F, 0.0F));
		// UV values reach u = 72 in cube_r3 EAST and 71 in cube_r4 WEST, which is above 64, and
		// they fit inside the 128 by 128 size given here.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Shared by both render overloads through RenderType.m_110452_.
	 */
	private static final ResourceLocation texture = new ResourceLocation("gunscraft", "textures/attachments/others/sight_bracket.png");

	/**
	 * The body is empty, so calling this override changes nothing on the model.
	 */
	@Override
	public void m_6973_(T p_225597_1_, float p_225597_2_, float p_225597_3_, float p_225597_4_,
						  float p_225597_5_, float p_225597_6_) {

	}

	/**
	 * Also empty. Drawing is done by the render methods below, which take a GunRenderContext
	 * instead of a PoseStack.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
							   float red, float green, float blue, float alpha) {

	}

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry) {
		// The pose comes from the entry's translation part and must be copied before the draw so
		// the rail is placed for this attachment.
		rail.copyFrom(attachmentRenderEntry.translation);
		context.render(rail, context.getVertexConsumer(RenderType.m_110452_(texture)));
		// Called after the draw so the pose copied in for this call does not stay on the shared
		// rail for the next render call.
		rail.resetPose();
	}

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry, ModelPart pose) {
		// Same copy, draw and reset order as the overload above, but the pose is taken from the
		// caller-supplied part.
		rail.copyFrom(pose);
		context.render(rail, context.getVertexConsumer(RenderType.m_110452_(texture)));
		rail.resetPose();
	}

}
