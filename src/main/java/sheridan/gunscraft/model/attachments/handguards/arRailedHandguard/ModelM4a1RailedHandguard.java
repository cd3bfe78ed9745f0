/*
 * Defines and draws a railed handguard mesh. The static create method describes one root child
 * made of two crossed boxes plus sixteen rotated child boxes. A caller bakes that description and
 * passes the root to the constructor, which keeps only the named child. Each render call copies a
 * pose onto that child, draws it with the texture below through the context's vertex consumer and
 * light values, then resets it, so one part instance is reused across draws.
 */
package sheridan.gunscraft.model.attachments.handguards.arRailedHandguard;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;

import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.GunRenderContext;

public class ModelM4a1RailedHandguard {

	private static final ResourceLocation TEXTURE = new ResourceLocation("gunscraft", "textures/guns/m4a1/ar_railed_handguard.png");
	/**
	 * Only part ever drawn; its pose is overwritten for each draw and reset afterwards, so draws
	 * on one instance must not overlap.
	 */
	private final ModelPart hand_guard;

	public ModelM4a1RailedHandguard(ModelPart root) {
		// The name must match the child added in create, or the root will not supply this part.
		this.hand_guard = root.getChild("hand_guard");
	}

	public void render(PoseStack poseStack, ModelPart posePart, GunRenderContext context) {
		// Takes the pose from another part, lining the handguard up with that part instead of with
		// the entry's stored data.
		hand_guard.copyFrom(posePart);
		hand_guard.render(poseStack, context.getVertexConsumer(RenderType.m_110452_(TEXTURE)), context.packedLight, context.packedOverlay, 1F, 1F, 1F, 1F);
		// Resetting after the draw keeps the copied pose from carrying into the next call on this
		// shared part.
		hand_guard.resetPose();
	}

	public void render(PoseStack poseStack, ListTag translation, GunRenderContext context) {
		// Same draw as above, but the pose comes from an NBT list of translation values, whose
		// layout copyFrom reads.
		hand_guard.copyFrom(translation);
		hand_guard.render(poseStack, context.getVertexConsumer(RenderType.m_110452_(TEXTURE)), context.packedLight, context.packedOverlay, 1F, 1F, 1F, 1F);
		hand_guard.resetPose();
	}

	/**
	 * Only describes the mesh; callers call bakeRoot on the result before constructing the model,
	 * as the adapter does.
	 */
	public static LayerDefinition create() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Body of two crossing boxes. The first spans x -3 to 3 and y -10.9408 to 11.0592, the
		// second x -10 to 10 and y -2.6284 to 3.3716. Both span z -28 to 26, start plus the 54
		// length, and the part is posed at (0, 24, 0).
		PartDefinition hand_guard = partdefinition.addOrReplaceChild("hand_guard", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,6,98,12,120),
			new ModelPart.UvPolygon(Direction.EAST,0,0,54,22),
			new ModelPart.UvPolygon(Direction.SOUTH,12,98,18,120),
			new ModelPart.UvPolygon(Direction.WEST,0,22,54,44),
			new ModelPart.UvPolygon(Direction.UP,52,44,58,98),
			new ModelPart.UvPolygon(Direction.DOWN,58,0,64,54)))
			,-3.0F, -10.9408F, -28.0F, 6.0F, 22.0F, 54.0F)
		.addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,18,98,38,104),
			new ModelPart.UvPolygon(Direction.EAST,58,54,112,60),
			new ModelPart.UvPolygon(Direction.SOUTH,38,98,58,104),
			new ModelPart.UvPolygon(Direction.WEST,58,60,112,66),
			new ModelPart.UvPolygon(Direction.UP,0,44,20,98),
			new ModelPart.UvPolygon(Direction.DOWN,20,44,40,98)))
			,-10.0F, -2.6284F, -28.0F, 20.0F, 6.0F, 54.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Each child is placed at a pivot and turned only about z. Pivot z -27 with a box start of
		// -1 gives the same z span of -28 to 26 as the body, and children with pivot -28 start at
		// 0 for the same result. The turn 0.3926991 is pi/8.
		hand_guard.addOrReplaceChild("cube_r1", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,30,104,36,107),
			new ModelPart.UvPolygon(Direction.SOUTH,36,104,42,107),
			new ModelPart.UvPolygon(Direction.UP,40,44,46,98)))
			,-6.0F, 0.0F, -1.0F, 6.0F, 3.0F, 54.0F), PartPose.m_171423_(0.0F, -7.8F, -27.0F, 0.0F, 0.0F, -0.3926991F));

		// Thin 1.3 by 1.3 strips turned by pi/4 (0.7853982). Their pivots pair across x:
		// -2.2928932 here and 3.7071068 in cube_r9 average 0.7071068, as do cube_r5 and cube_r6.
		hand_guard.addOrReplaceChild("cube_r2", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,54,0,55,1),
			new ModelPart.UvPolygon(Direction.EAST,100,48,154,49),
			new ModelPart.UvPolygon(Direction.SOUTH,54,1,55,2),
			new ModelPart.UvPolygon(Direction.DOWN,101,66,102,120)))
			,-1.3F, -0.3F, -1.0F, 1.3F, 1.3F, 54.0F), PartPose.m_171423_(-2.2928932F, -9.809429F, -27.0F, 0.0F, 0.0F, 0.7853982F));

		// This strip and cube_r4 start at y 0.1 instead of -0.3, placing the box 0.4 further along
		// y from its pivot.
		hand_guard.addOrReplaceChild("cube_r3", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,54,2,55,3),
			new ModelPart.UvPolygon(Direction.EAST,100,50,154,51),
			new ModelPart.UvPolygon(Direction.SOUTH,54,3,55,4),
			new ModelPart.UvPolygon(Direction.DOWN,103,66,104,120)))
			,-1.3F, 0.1F, -1.0F, 1.3F, 1.3F, 54.0F), PartPose.m_171423_(-2.0100505F, 10.06925F, -27.0F, 0.0F, 0.0F, 0.7853982F));

		hand_guard.addOrReplaceChild("cube_r4", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,54,4,55,5),
			new ModelPart.UvPolygon(Direction.SOUTH,54,5,55,6),
			new ModelPart.UvPolygon(Direction.WEST,100,53,154,54),
			new ModelPart.UvPolygon(Direction.UP,18,104,19,158)))
			,-1.3F, 0.1F, -1.0F, 1.3F, 1.3F, 54.0F), PartPose.m_171423_(3.9899495F, 10.06925F, -27.0F, 0.0F, 0.0F, 0.7853982F));

		hand_guard.addOrReplaceChild("cube_r5", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,54,6,55,7),
			new ModelPart.UvPolygon(Direction.EAST,104,66,158,67),
			new ModelPart.UvPolygon(Direction.SOUTH,54,7,55,8),
			new ModelPart.UvPolygon(Direction.UP,20,104,21,158)))
			,-1.3F, -0.3F, -1.0F, 1.3F, 1.3F, 54.0F), PartPose.m_171423_(-8.373654F, -2.416268F, -27.0F, 0.0F, 0.0F, 0.7853982F));

		hand_guard.addOrReplaceChild("cube_r6", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,54,8,55,9),
			new ModelPart.UvPolygon(Direction.EAST,104,68,158,69),
			new ModelPart.UvPolygon(Direction.SOUTH,54,9,55,10),
			new ModelPart.UvPolygon(Direction.UP,22,104,23,158)))
			,-1.3F, -0.3F, -1.0F, 1.3F, 1.3F, 54.0F), PartPose.m_171423_(9.787868F, -2.4162679F, -27.0F, 0.0F, 0.0F, 0.7853982F));

		hand_guard.addOrReplaceChild("cube_r7", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,54,10,55,11),
			new ModelPart.UvPolygon(Direction.SOUTH,54,11,55,12),
			new ModelPart.UvPolygon(Direction.WEST,104,71,158,72),
			new ModelPart.UvPolygon(Direction.DOWN,25,104,26,158)))
			,-1.3F, -0.3F, -1.0F, 1.3F, 1.3F, 54.0F), PartPose.m_171423_(9.787868F, 3.5837321F, -27.0F, 0.0F, 0.0F, 0.7853982F));

		hand_guard.addOrReplaceChild("cube_r8", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,54,12,55,13),
			new ModelPart.UvPolygon(Direction.SOUTH,54,13,55,14),
			new ModelPart.UvPolygon(Direction.WEST,104,73,158,74),
			new ModelPart.UvPolygon(Direction.DOWN,27,104,28,158)))
			,-1.3F, -0.3F, -1.0F, 1.3F, 1.3F, 54.0F), PartPose.m_171423_(-8.373654F, 3.583732F, -27.0F, 0.0F, 0.0F, 0.7853982F));

		hand_guard.addOrReplaceChild("cube_r9", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,54,14,55,15),
			new ModelPart.UvPolygon(Direction.SOUTH,54,15,55,16),
			new ModelPart.UvPolygon(Direction.WEST,104,75,158,76),
			new ModelPart.UvPolygon(Direction.UP,28,104,29,158)))
			,-1.3F, -0.3F, -1.0F, 1.3F, 1.3F, 54.0F), PartPose.m_171423_(3.7071068F, -9.809429F, -27.0F, 0.0F, 0.0F, 0.7853982F));

		hand_guard.addOrReplaceChild("cube_r10", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,42,104,48,107),
			new ModelPart.UvPolygon(Direction.SOUTH,48,104,54,107),
			new ModelPart.UvPolygon(Direction.DOWN,58,66,64,120)))
			,-6.0F, -2.0F, -1.0F, 6.0F, 3.0F, 54.0F), PartPose.m_171423_(5.160594F, 4.6587753F, -27.0F, 0.0F, 0.0F, -0.3926991F));

		// Mirrors cube_r1: same pivot, box on x 0 to 6 instead of -6 to 0, and the opposite turn,
		// so the two meet at x 0.
		hand_guard.addOrReplaceChild("cube_r11", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,104,76,110,79),
			new ModelPart.UvPolygon(Direction.SOUTH,104,79,110,82),
			new ModelPart.UvPolygon(Direction.UP,64,66,70,120)))
			,0.0F, 0.0F, -1.0F, 6.0F, 3.0F, 54.0F), PartPose.m_171423_(0.0F, -7.8F, -27.0F, 0.0F, 0.0F, 0.3926991F));

		// -1.7763568E-15 is zero up to float rounding.
		hand_guard.addOrReplaceChild("cube_r12", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,104,82,110,85),
			new ModelPart.UvPolygon(Direction.SOUTH,104,85,110,88),
			new ModelPart.UvPolygon(Direction.DOWN,76,0,82,54)))
			,-6.0F, -3.0F, 0.0F, 6.0F, 3.0F, 54.0F), PartPose.m_171423_(-1.7763568E-15F, 7.8787556F, -28.0F, 0.0F, 0.0F, 0.3926991F));

		// 1.1780972 is 3pi/8. This box and cube_r15 mirror each other across x with opposite
		// turns, as do cube_r14 and cube_r16.
		hand_guard.addOrReplaceChild("cube_r13", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,104,88,110,91),
			new ModelPart.UvPolygon(Direction.SOUTH,104,91,110,94),
			new ModelPart.UvPolygon(Direction.UP,76,66,82,120)))
			,0.0F, 0.0F, -1.0F, 6.0F, 3.0F, 54.0F), PartPose.m_171423_(5.5432773F, -5.5038996F, -27.0F, 0.0F, 0.0F, 1.1780972F));

		hand_guard.addOrReplaceChild("cube_r14", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,104,94,110,97),
			new ModelPart.UvPolygon(Direction.SOUTH,104,97,110,100),
			new ModelPart.UvPolygon(Direction.DOWN,88,0,94,54)))
			,0.0F, -3.0F, 0.0F, 6.0F, 3.0F, 54.0F), PartPose.m_171423_(-7.839378F, 0.03937779F, -28.0F, 0.0F, 0.0F, 1.1780972F));

		hand_guard.addOrReplaceChild("cube_r15", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,104,100,110,103),
			new ModelPart.UvPolygon(Direction.SOUTH,104,103,110,106),
			new ModelPart.UvPolygon(Direction.UP,88,66,94,120)))
			,-6.0F, 0.0F, -1.0F, 6.0F, 3.0F, 54.0F), PartPose.m_171423_(-5.5432773F, -5.5038996F, -27.0F, 0.0F, 0.0F, -1.1780972F));

		hand_guard.addOrReplaceChild("cube_r16", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(
			new ModelPart.UvPolygon(Direction.NORTH,104,106,110,109),
			new ModelPart.UvPolygon(Direction.SOUTH,30,107,36,110),
			new ModelPart.UvPolygon(Direction.DOWN,0,98,6,152)))
			,-6.0F, -3.0F, -1.0F, 6.0F, 3.0F, 54.0F), PartPose.m_171423_(7.839378F, 0.03937779F, -27.0F, 0.0F, 0.0F, -1.1780972F));

		// Every UV value above stays within 0 to 158, inside the 256 by 256 size given here.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}
}
