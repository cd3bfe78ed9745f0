/*
 * Builds two suppressor meshes in code and draws one of them, chosen by the gun's type.
 * createBodyLayer defines both as root children, "normal" and "cal_50", and the constructor
 * resolves each into a field. Every render path reads the gun's type, and the exact string
 * "cal_50_rifle" selects cal_50, while every other type gets normal. The chosen part is drawn with
 * the first texture in textures. In the context-based paths, an outside pose is put on that part
 * for the draw and then reset. Both parts live on one 512 by 512 texture sheet.
 */
package sheridan.gunscraft.model.attachments.muzzles.sniper_suppressor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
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

public class ModelSniperSuppressor<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	private final ModelPart normal;
	/**
	 * Holds the longer body. With its children included, its boxes reach from z -91 to 2.
	 */
	private final ModelPart cal_50;
	/**
	 * Public and not final. It must contain at least one entry before rendering, because only
	 * index 0 is read.
	 */
	public List<ResourceLocation> textures;

	public ModelSniperSuppressor(List<ResourceLocation> textures) {
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}
	public ModelSniperSuppressor(ModelPart root) {
		this.normal = root.getChild("normal");
		// Both children must exist under the root under exactly these names. This constructor does
		// not set textures.
		this.cal_50 = root.getChild("cal_50");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The two side boxes sit symmetrically at x -6.0622 to -2.0622 and 2.0622 to 6.0622. Each
		// starts at z -67 with depth 68, so it spans z -67 to 1. Every box in this mesh is given a
		// set listing all six Direction values.
		PartDefinition normal = partdefinition.addOrReplaceChild("normal", CubeListBuilder.create().texOffs(317, 110).addBox(-6.0622F, -3.5F, -67.0F, 4.0F, 7.0F, 68.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(317, 0).addBox(2.0622F, -3.5F, -67.0F, 4.0F, 7.0F, 68.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The four children pivot at z -66 and their boxes start at local z -1, so they also begin
		// at z -67 and line up with the side boxes. Their last pose argument alternates between
		// 0.5236 and -0.5236.
		normal.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(214, 210).addBox(-5.0F, -2.0F, -1.0F, 7.0F, 4.0F, 68.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-0.7321F, 4.2679F, -66.0F, 0.0F, 0.0F, 0.5236F));

		normal.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 294).addBox(-5.0F, 0.0F, -1.0F, 7.0F, 4.0F, 68.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(4.3301F, -4.5F, -66.0F, 0.0F, 0.0F, 0.5236F));

		normal.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(239, 282).addBox(-7.0F, -2.0F, -1.0F, 7.0F, 4.0F, 68.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(5.0622F, 1.7679F, -66.0F, 0.0F, 0.0F, -0.5236F));

		normal.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(82, 299).addBox(-7.0F, 0.0F, -1.0F, 7.0F, 4.0F, 68.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, -7.0F, -66.0F, 0.0F, 0.0F, -0.5236F));

		// Each cal_50 box starts at z -91 with depth 93, so it spans z -91 to 2. That is 25 units
		// longer than the normal body's 68.
		PartDefinition cal_50 = partdefinition.addOrReplaceChild("cal_50", CubeListBuilder.create().texOffs(214, 110).addBox(3.4497F, -3.5503F, -91.0F, 5.0F, 7.0F, 93.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(107, 201).addBox(-3.5F, -8.5F, -91.0F, 7.0F, 5.0F, 93.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(214, 10).addBox(-8.4497F, -3.5503F, -91.0F, 5.0F, 7.0F, 93.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(0, 0).addBox(-3.5F, 3.3995F, -91.0F, 7.0F, 5.0F, 93.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		cal_50.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 98).addBox(-7.0F, -1.0F, 0.0F, 7.0F, 5.0F, 93.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(5.6213F, 0.6213F, -91.0F, 0.0F, 0.0F, -0.7854F));

		// cube_r6 to cube_r8 pivot at z -85 with boxes starting at local z -6, so they start at
		// -91 like the main boxes. cube_r5 reaches the same point by pivoting at -91 and starting
		// at local 0.
		cal_50.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(107, 5).addBox(-5.0F, -3.0F, -6.0F, 7.0F, 5.0F, 93.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-3.5F, 5.5711F, -85.0F, 0.0F, 0.0F, 0.7854F));

		cal_50.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(107, 103).addBox(-5.0F, 0.0F, -6.0F, 7.0F, 5.0F, 93.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(7.0355F, -4.9645F, -85.0F, 0.0F, 0.0F, 0.7854F));

		cal_50.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(0, 196).addBox(-7.0F, 0.0F, -6.0F, 7.0F, 5.0F, 93.0F, new HashSet(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(-3.5F, -8.5F, -85.0F, 0.0F, 0.0F, -0.7854F));
		// The texture offsets reach 317 on the u axis, which exceeds a 256 sheet, so the texture
		// must be 512 by 512.
		return LayerDefinition.create(meshdefinition, 512, 512);


	}
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();

		// .50 cal rifles use the larger suppressor body
		ModelPart part = this.normal;
		// For example, a gun whose getType returns "cal_50_rifle" draws cal_50. A gun returning
		// any other string, even one differing only in case, draws normal, because equals is an
		// exact match.
		if(gun.getType().equals("cal_50_rifle")) part = this.cal_50;
		// The draw is skipped when the selected part is null. m_109911_ is still called on the
		// buffer source either way.
		if(part != null) part.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay,  1,1,1,1);
		buffer.m_109911_();
	}
	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {

	}
	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry) {
		ModelPart part = this.normal;
		// Same type test as the pose-stack path, but the gun is read from the render context
		// instead of being passed in.
		if(context.gun.getType().equals("cal_50_rifle")) part = this.cal_50;
		if(part != null){
			// The selected part is shared across renders, so the entry's translation applies only
			// between copyFrom and resetPose. Without the reset, the next call would start from
			// this pose.
			part.copyFrom(attachmentRenderEntry.translation);
			context.render(part,context.getVertexConsumer(RenderType.m_110452_(this.textures.get(0))));
			part.resetPose();
		}
	}

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry, ModelPart posePart) {
		ModelPart part = this.normal;
		if(context.gun.getType().equals("cal_50_rifle")) part = this.cal_50;
		if(part != null){
			// Takes the pose from the caller's posePart instead of the entry, and otherwise
			// follows the same select, copy, draw and reset order.
			part.copyFrom(posePart);
			context.render(part,context.getVertexConsumer(RenderType.m_110452_(this.textures.get(0))));
			part.resetPose();
		}
	}
}
