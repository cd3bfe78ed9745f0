/*
 * Builds a suppressor mesh in code and draws it as a gun attachment. Each instance bakes its own
 * part tree from createBodyLayer and keeps the single "suppressor" part. Every drawing path picks
 * its render type from the first entry of textures. The pose-stack render fetches a buffer source
 * itself and draws into it. The context-based renders instead take a vertex consumer from the
 * GunRenderContext and put an outside pose on the shared part only for the length of the draw.
 */
package sheridan.gunscraft.model.attachments.muzzles.shotgun_suppressor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;

import sheridan.gunscraft.items.attachments.util.newSys.AttachmentRenderEntry;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.CubeDeformation;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.GunRenderContext;

public class ModelShotGunSuppressor<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	private final ModelPart suppressor;
	/**
	 * Public and not final. It must hold at least one entry before any render call, because every
	 * path reads index 0.
	 */
	public List<ResourceLocation> textures;

	public ModelShotGunSuppressor(List<ResourceLocation> textures) {
		// The chained constructor resolves the child part first, so textures is assigned only
		// after the part tree exists.
		this(createBodyLayer().bakeRoot());
		this.textures = textures;
	}
	public ModelShotGunSuppressor(ModelPart root) {
		// The root must contain a child named "suppressor", as createBodyLayer defines. This
		// constructor leaves textures unset, so the caller must assign it before rendering.
		this.suppressor = root.getChild("suppressor");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Both main boxes start at z -64 with depth 64, so they span z -64 to 0. The second box's
		// y runs from 0.1962 to 15.1962.
		PartDefinition suppressor = partdefinition.addOrReplaceChild("suppressor", CubeListBuilder.create().texOffs(0, 79).addBox(-3.0F, -5.0F, -64.0F, 6.0F, 6.0F, 64.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-6.0F, 0.1962F, -64.0F, 12.0F, 15.0F, 64.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// cube_r2 and cube_r3 mirror each other: their pivots sit at x 3 and -3, their boxes grow
		// toward +x and -x, and their last pose argument has opposite signs (1.0472 and -1.0472).
		suppressor.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -1.0F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 3.0F, -63.05F, 0.0F, 0.0F, 0.7854F));

		suppressor.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(76, 85).addBox(0.0F, 0.0F, 0.0F, 6.0F, 3.0F, 64.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -5.0F, -64.0F, 0.0F, 0.0F, 1.0472F));

		suppressor.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(88, 15).addBox(-6.0F, 0.0F, 0.0F, 6.0F, 3.0F, 64.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, -5.0F, -64.0F, 0.0F, 0.0F, -1.0472F));
		// The texture offsets used here, up to 88,15 and 76,85, address a 256 by 256 sheet, and
		// the bound texture must be laid out to match.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		suppressor.render(poseStack, vertexConsumer, packedLight, packedOverlay, red,green,blue,alpha);
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
		// Unlike the context paths, this one obtains its buffer source directly from the Minecraft
		// instance and calls m_109911_ on it after drawing.
		MultiBufferSource.BufferSource buffer = Minecraft.m_91087_().m_91269_().m_110104_();
		suppressor.render(poseStack, buffer.m_6299_(RenderType.m_110452_(textures.get(0))), packedLight, packedOverlay, 1,1,1,1);
		buffer.m_109911_();
	}

	@Override
	public void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {

	}

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry) {
		// The same part serves every render of this model, so the entry's translation is copied in
		// only for this draw. resetPose afterwards keeps that pose from carrying into the next
		// call.
		suppressor.copyFrom(attachmentRenderEntry.translation);
		context.render(suppressor,context.getVertexConsumer(RenderType.m_110452_(this.textures.get(0))));
		suppressor.resetPose();
	}

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry, ModelPart posePart) {
		// Same copy, draw and reset sequence, but the pose comes from the caller's posePart rather
		// than from the render entry.
		suppressor.copyFrom(posePart);
		context.render(suppressor,context.getVertexConsumer(RenderType.m_110452_(this.textures.get(0))));
		suppressor.resetPose();
	}
}
