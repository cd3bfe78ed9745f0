/*
 * Defines a client-side entity model as a fixed tree of textured boxes, with nothing animated.
 * createBodyLayer builds the whole mesh as a single part named "IS_original" under the root. That
 * part carries its own boxes, fifteen cube_r children and a "bone" child, which has its own boxes
 * and five more cube_r children. The constructor looks that part up by the same name from an
 * already-baked root. m_7695_ then draws the part, and its children with it, with the caller's
 * pose stack, vertex consumer, light, overlay and colour.
 */
package sheridan.gunscraft.model.guns.m4a1;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.model.modelPartCopy.CubeDeformation;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

/**
 * Forge marks this class as client-only, so server-side code must not reference it.
 */
@OnlyIn(Dist.CLIENT)
public class ISOriginal<T extends Entity> extends EntityModel<T> {


	/**
	 * The one part that is drawn; it is assigned once, in the constructor, and holds every box
	 * built in createBodyLayer.
	 */
	private final ModelPart IS_original;

	/**
	 * Texture path in the gunscraft namespace. m_7695_ takes a ready VertexConsumer and never
	 * picks a texture, so which texture is used depends on whoever supplies that consumer.
	 */
	public static final ResourceLocation texture = new ResourceLocation("gunscraft", "textures/guns/m4a1/m4a1_is_original.png");

	/**
	 * The root passed in must hold a child named exactly "IS_original", the name createBodyLayer
	 * gives at its first addOrReplaceChild; renaming one side without the other breaks this
	 * lookup.
	 */
	public ISOriginal(ModelPart root) {
		this.IS_original = root.getChild("IS_original");
	}

	/**
	 * Builds the mesh top-down: root, then IS_original, then its direct children, then the
	 * children of bone. Every child is attached through the PartDefinition returned for its
	 * parent, so the order of the statements follows that nesting.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Eighteen boxes on the main part. Most take a set of Direction values that differs from
		// box to box; the two boxes at texOffs (178, 200) take a CubeDeformation(0.0F) instead.
		// Several boxes come in pairs mirrored about x = 0. For example, the two at texOffs (0,
		// 115) start at x = -3 and x = 2 with width 1, covering -3..-2 and 2..3.
		PartDefinition IS_original = partdefinition.addOrReplaceChild("IS_original", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, 6.9F, 81.0F, 6.0F, 1.0F, 61.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST))).texOffs(104, 51).addBox(-3.0F, -0.1F, 85.0F, 6.0F, 1.0F, 46.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.WEST,Direction.UP,Direction.EAST))).texOffs(0, 115).addBox(-3.0F, -1.1F, 87.0F, 1.0F, 1.0F, 44.0F, new HashSet<>(Arrays.asList(Direction.WEST,Direction.EAST))).texOffs(0, 115).addBox(2.0F, -1.1F, 87.0F, 1.0F, 1.0F, 44.0F, new HashSet<>(Arrays.asList(Direction.WEST,Direction.EAST))).texOffs(56, 116).addBox(2.0F, -3.1F, 102.0F, 1.0F, 2.0F, 29.0F, new HashSet<>(Arrays.asList(Direction.WEST,Direction.EAST))).texOffs(184, 2).addBox(-3.0F, -3.1F, 102.0F, 1.0F, 2.0F, 29.0F, new HashSet<>(Arrays.asList(Direction.WEST,Direction.EAST))).texOffs(41, 8).addBox(-3.0F, 0.9F, 81.0F, 6.0F, 6.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.NORTH,Direction.EAST))).texOffs(0, 24).addBox(-3.0F, 0.9F, 126.0F, 6.0F, 6.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST))).texOffs(58, 196).addBox(2.0F, -3.13F, 131.0F, 2.0F, 3.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST))).texOffs(118, 187).addBox(-4.0F, -3.13F, 131.0F, 2.0F, 3.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST))).texOffs(14, 211).addBox(-2.0F, -1.13F, 131.0F, 4.0F, 1.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.NORTH))).texOffs(178, 200).addBox(-4.0F, -5.25F, 131.0F, 2.0F, 2.12F, 4.88F, new CubeDeformation(0.0F)).texOffs(178, 200).addBox(2.0F, -5.25F, 131.0F, 2.0F, 2.12F, 4.88F, new CubeDeformation(0.0F)).texOffs(32, 36).addBox(-5.0F, 6.9F, 123.0F, 2.0F, 3.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH))).texOffs(0, 35).addBox(-5.0F, 6.9F, 81.1F, 2.0F, 3.0F, 6.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH))).texOffs(0, 62).addBox(3.0F, 7.9F, 81.1F, 1.0F, 2.0F, 50.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST))).texOffs(0, 12).addBox(-3.0F, 3.9F, 131.0F, 6.0F, 3.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.WEST,Direction.EAST))).texOffs(21, 12).addBox(-3.0F, -0.1F, 131.0F, 6.0F, 1.0F, 8.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.WEST,Direction.UP,Direction.EAST))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Each cube_r child gets its own PartPose.m_171423_ with six values, whereas the main part
		// and bone use the three-value m_171419_.
		IS_original.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(22, 32).addBox(-6.0F, 0.0F, -2.0F, 6.0F, 8.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(3.0F, -0.1F, 139.0F, 0.3927F, 0.0F, 0.0F));

		IS_original.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(22, 24).addBox(-5.0F, 0.0F, 0.0F, 5.0F, 3.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(0.0F, 0.9F, 131.0F, 0.0F, 0.7854F, 0.0F));

		IS_original.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(132, 206).addBox(-8.0F, 0.0F, 0.0F, 2.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.WEST,Direction.EAST))).texOffs(115, 208).addBox(-2.0F, 0.0F, 0.0F, 2.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.WEST,Direction.EAST))), PartPose.m_171423_(4.0F, -5.2513F, 135.8787F, -0.7854F, 0.0F, 0.0F));

		IS_original.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(30, 6).addBox(-11.0F, 0.0F, 0.0F, 11.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(4.4F, -2.8787F, 133.7787F, -0.7854F, 0.0F, 0.0F));

		// cube_r5 and cube_r6 hold the same 1x1x50 box with the same pose values, apart from the
		// second value (9.9 here, 7.9 next). They also differ in faces: cube_r5 omits DOWN and
		// cube_r6 omits EAST.
		IS_original.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(52, 64).addBox(-1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 50.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(4.0F, 9.9F, 81.1F, 0.0F, 0.0F, 0.7854F));

		IS_original.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(73, 0).addBox(-1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 50.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH))), PartPose.m_171423_(4.0F, 7.9F, 81.1F, 0.0F, 0.0F, 0.7854F));

		// cube_r7 and cube_r8 share box size and every pose value except the third, 126.0 versus
		// 85.0, so they repeat the same shape at two points along z.
		IS_original.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(42, 36).addBox(-3.0F, 0.0F, 0.0F, 3.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(6.9F, 6.7F, 126.0F, -0.7854F, 0.0F, 0.0F));

		IS_original.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(45, 0).addBox(-3.0F, 0.0F, 0.0F, 3.0F, 3.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(6.9F, 6.7F, 85.0F, -0.7854F, 0.0F, 0.0F));

		IS_original.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(0, 44).addBox(-2.0F, 0.0F, 0.0F, 2.0F, 4.0F, 4.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(-4.1F, -5.0F, 133.8F, -0.7854F, 0.0F, 0.0F));

		IS_original.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(38, 32).addBox(-6.0F, -2.0F, 0.0F, 6.0F, 2.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.WEST,Direction.UP,Direction.EAST))), PartPose.m_171423_(3.0F, 0.9F, 124.6F, -0.7854F, 0.0F, 0.0F));

		IS_original.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(41, 16).addBox(-6.0F, -2.0F, 0.0F, 6.0F, 2.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.WEST,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(3.0F, 6.9F, 124.6F, -0.7854F, 0.0F, 0.0F));

		IS_original.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(14, 42).addBox(-6.0F, -2.0F, 0.0F, 6.0F, 2.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.WEST,Direction.EAST))), PartPose.m_171423_(3.0F, 6.9F, 81.5F, -0.7854F, 0.0F, 0.0F));

		// The box spans z from -3 to 0 locally, behind its pose point rather than in front of it.
		IS_original.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(179, 198).addBox(-4.0F, 0.0F, -3.0F, 4.0F, 1.0F, 3.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.DOWN,Direction.WEST,Direction.UP,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(2.0F, -0.1F, 85.0F, 0.3491F, 0.0F, 0.0F));

		// Two 1x6x2 boxes five units apart in x (origins -5 and 0), both rising from y = -6 to 0
		// under one pose.
		IS_original.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(94, 13).addBox(-5.0F, -6.0F, 0.0F, 1.0F, 6.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST))).texOffs(37, 21).addBox(0.0F, -6.0F, 0.0F, 1.0F, 6.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH,Direction.WEST,Direction.NORTH,Direction.EAST))), PartPose.m_171423_(2.0F, 0.9F, 81.0F, -1.0734F, 0.0F, 0.0F));

		// Two identical 1x2x45 boxes with the same texOffs, five units apart in x, each reaching
		// from z = -45 back to 0.
		IS_original.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(109, 98).addBox(-1.0F, 0.0F, -45.0F, 1.0F, 2.0F, 45.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.WEST,Direction.EAST))).texOffs(109, 98).addBox(4.0F, 0.0F, -45.0F, 1.0F, 2.0F, 45.0F, new HashSet<>(Arrays.asList(Direction.DOWN,Direction.WEST,Direction.EAST))), PartPose.m_171423_(-2.0F, -5.1F, 131.0F, 0.0698F, 0.0F, 0.0F));

		// bone is kept as a variable because cube_r16 to cube_r20 attach to it rather than to
		// IS_original. Its second pose value, -2.8787, equals cube_r4's, while its third is 0.4
		// lower (133.3787 versus 133.7787). All its boxes are under one unit thick and use texOffs
		// near (226, 71).
		PartDefinition bone = IS_original.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(226, 71).addBox(-2.6F, -0.7F, 0.1F, 0.6F, 1.0F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(226, 71).addBox(-2.1071F, -0.4929F, 0.1F, 1.6F, 1.6F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(226, 71).addBox(-0.6F, -0.7F, 0.1F, 0.6F, 1.0F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(224, 69).addBox(-2.6071F, 0.5071F, -2.9F, 2.6F, 0.3F, 2.6F, new CubeDeformation(0.0F))
				.texOffs(226, 71).addBox(-0.6F, -1.785F, 0.1F, 0.6F, 1.185F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(226, 71).addBox(-2.6F, -1.785F, 0.1F, 0.6F, 1.185F, 0.6F, new CubeDeformation(0.0F))
				.texOffs(226, 71).addBox(-1.8929F, -2.4921F, 0.1F, 1.185F, 0.6F, 0.6F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.3F, -2.8787F, 133.3787F));

		// cube_r16 to cube_r19 share one 0.6x1x0.6 size. cube_r16 and cube_r17 start at x = 0 with
		// last pose value 0.7854, while cube_r18 and cube_r19 start at x = -0.6 with -0.7854. Each
		// pair therefore mirrors the other's x extent (0..0.6 against -0.6..0).
		bone.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(226, 71).addBox(0.0F, -1.0F, 0.0F, 0.6F, 1.0F, 0.6F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.1314F, -0.3172F, 0.1F, 0.0F, 0.0F, 0.7854F));

		bone.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(226, 71).addBox(0.0F, -1.0F, 0.0F, 0.6F, 1.0F, 0.6F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.6F, -1.785F, 0.1F, 0.0F, 0.0F, 0.7854F));

		bone.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(226, 71).addBox(-0.6F, -1.0F, 0.0F, 0.6F, 1.0F, 0.6F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4686F, -0.3172F, 0.1F, 0.0F, 0.0F, -0.7854F));

		bone.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(226, 71).addBox(-0.6F, -1.0F, 0.0F, 0.6F, 1.0F, 0.6F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.785F, 0.1F, 0.0F, 0.0F, -0.7854F));

		bone.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(225, 70).addBox(-2.6F, -0.6F, 0.0F, 2.6F, 1.6F, 1.6F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.7854F, 0.0F, 0.0F));

		// Wraps the mesh with a 256 by 256 texture size; the texOffs above, up to (226, 71), are
		// positions on that sheet.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	/**
	 * Empty body: the entity, limb, age, yaw and pitch values are ignored, so the parts keep
	 * exactly the poses set in createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only IS_original is drawn, and its children come with it. The colour and alpha are
		// passed through unchanged, and the pose stack is used without any push or pop here.
		this.IS_original.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
