/*
 * Muzzle compensator model holding three mesh variants on one 64 by 64 texture sheet and choosing
 * one per draw from the gun's type string. createBodyLayer defines three top-level parts, each
 * made of posed box children. The ModelPart constructor picks them out of a baked root, while the
 * textures constructor bakes that root itself and then stores the texture list. Both
 * GunRenderContext overloads share one selection step, then copy a pose into the chosen part, draw
 * it with the first texture and reset it. The other overrides have empty bodies.
 */
package sheridan.gunscraft.model.attachments.muzzles.compensator;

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

public class ModelCompensator<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * Variant drawn for guns whose type is exactly "ak".
	 */
	private final ModelPart compensator_ak;
	/**
	 * Fallback variant, drawn for every type other than "ak", "smg" and "pistol".
	 */
	private final ModelPart compensator_ar;
	/**
	 * Shared by the "smg" and "pistol" types.
	 */
	private final ModelPart compensator_smg;
	/**
	 * Only element 0 is used for drawing. The field stays null when the ModelPart constructor is
	 * called directly.
	 */
	public List<ResourceLocation> textures;
	public ModelCompensator(List<ResourceLocation> textures) {
		// Chains to the root constructor with a freshly baked layer, so textures is assigned only
		// after all three parts have been looked up.
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}
	public ModelCompensator(ModelPart root) {
		this.compensator_ak = root.getChild("compensator_ak");
		this.compensator_ar = root.getChild("compensator_ar");
		this.compensator_smg = root.getChild("compensator_smg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Each variant root is an empty group at zero pose; its children carry the boxes.
		PartDefinition compensator_ak = partdefinition.addOrReplaceChild("compensator_ak", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		compensator_ak.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(30, 36).addBox(1.0F, 1.0F, 0.0F, 5.0F, 5.0F, 8.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, -4.8426F, -20.0F, 0.0F, 0.0F, 0.7854F));

		compensator_ak.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 6.0F, 6.0F, 17.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, -4.1426F, -12.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition compensator_ar = partdefinition.addOrReplaceChild("compensator_ar", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		compensator_ar.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 23).addBox(0.0F, 0.0F, 0.0F, 5.0F, 5.0F, 14.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, -3.6F, -19.0F, 0.0F, 0.0F, 0.7854F));

		compensator_ar.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(24, 23).addBox(-1.0F, -1.0F, 0.0F, 6.0F, 6.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, -3.0F, -5.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition compensator_smg = partdefinition.addOrReplaceChild("compensator_smg", CubeListBuilder.create(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Unlike the other boxes, cube_r5's Direction set omits both NORTH and SOUTH. cube_r1 and
		// cube_r3 omit only SOUTH, and the rest list all six.
		compensator_smg.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 6).addBox(1.0F, 1.0F, 0.0F, 3.0F, 3.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.WEST, Direction.UP, Direction.EAST))), PartPose.m_171423_(0.0F, -2.9F, -1.0F, 0.0F, 0.0F, 0.7854F));

		// cube_r6 chains two boxes on one child: a 4 by 4 by 9 body from z 0 to 9 and a 4 by 4 by
		// 2 ring from z 11 to 13, leaving a gap of 2. The ring uses texture offset 0,0, the same
		// starting point as cube_r2.
		compensator_smg.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(29, 0).addBox(0.0F, 0.0F, 0.0F, 4.0F, 4.0F, 9.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))).texOffs(0, 0).addBox(0.0F, 0.0F, 11.0F, 4.0F, 4.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, -2.2F, -10.0F, 0.0F, 0.0F, 0.7854F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {

	}

	@Override
	public void m_7695_(PoseStack pPoseStack, VertexConsumer pVertexBuilder, int pPackedLight, int pPackedOverlay, float pRed, float pGreen, float pBlue, float pAlpha) {

	}

	@Override
	public void render(PoseStack pPoseStack, ItemDisplayContext pTransformType, int pPackedLight, int pPackedOverlay, int bulletLeft, long lastFireTime, boolean isMainHand, int curMechModeIndex, IGenericGun gun) {

	}

	@Override
	public void render(PoseStack pPoseStack, ItemDisplayContext pTransformType, int pPackedLight, int pPackedOverlay, int bulletLeft, long lastFireTime, boolean isMainHand, int fireMode, IGenericGun gun, ModelPart posePart) {

	}

	@Override
	public void render(GunRenderContext gunRenderContext, AttachmentRenderEntry attachmentRenderEntry) {
		// Starts from the ar variant. For example, a gun whose getType returns "shotgun" keeps
		// compensator_ar, while "pistol" switches to compensator_smg.
		ModelPart part = compensator_ar;
		IGenericGun gun = gunRenderContext.gun;
		// The comparisons are case-sensitive, and getType is called up to three times. A null type
		// throws NullPointerException on this first equals.
		if (gun.getType().equals("ak")) {
			part = compensator_ak;
		} else if (gun.getType().equals("smg") || gun.getType().equals("pistol")) {
			part = compensator_smg;
		}
		if (part != null) {
			// The pose is taken from the entry's translation. resetPose after drawing keeps the
			// chosen part from carrying that pose into its next draw.
			part.copyFrom(attachmentRenderEntry.translation);
			// The vertex consumer is requested for the first texture on every call, so all three
			// variants read from the same sheet.
			gunRenderContext.render(part, gunRenderContext.getVertexConsumer(RenderType.m_110458_(textures.get(0))));
			part.resetPose();
		}
	}

	@Override
	public void render(GunRenderContext gunRenderContext, AttachmentRenderEntry attachmentRenderEntry, ModelPart posePart) {
		// Same selection as the two-argument overload; only the pose source differs, coming from
		// the caller's posePart.
		ModelPart part = compensator_ar;
		IGenericGun gun = gunRenderContext.gun;
		if (gun.getType().equals("ak")) {
			part = compensator_ak;
		} else if (gun.getType().equals("smg") || gun.getType().equals("pistol")) {
			part = compensator_smg;
		}
		if (part != null) {
			part.copyFrom(posePart);
			gunRenderContext.render(part, gunRenderContext.getVertexConsumer(RenderType.m_110458_(textures.get(0))));
			part.resetPose();
		}
	}
}
