/*
 * Builds and draws a single magazine mesh. createBodyLayer assembles a root part named "mag" from
 * four posed box children on a 128 by 128 texture sheet. The constructor looks that child up in a
 * baked root, and m_7695_ passes the caller's pose stack, vertex consumer, light, overlay and
 * colour straight to that part's render call. The mag part is public so other models can set its
 * pose and draw it themselves.
 */
package sheridan.gunscraft.model.attachments.mags.smgExpMag;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

@OnlyIn(Dist.CLIENT)
public class ModelMp5ExpMag<T extends Entity> extends EntityModel<T> {
	/**
	 * Found by name in the constructor, so the name used there must match the one registered in
	 * createBodyLayer.
	 */
	public final ModelPart mag;

	public ModelMp5ExpMag(ModelPart root) {
		this.mag = root.getChild("mag");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// This part carries no boxes of its own; its four children below supply all the geometry.
		PartDefinition mag = partdefinition.addOrReplaceChild("mag", CubeListBuilder.create(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Each box gets its own Direction set. Only this first box's set includes UP, and none of
		// the four sets include DOWN.
		mag.addOrReplaceChild("cube_r1",
				CubeListBuilder.create().texOffs(0, 0).addBox(-0.0768F, 0.0F, -10.0F, 7.0F, 20.0F, 10.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(-3.4232F, 52.7783F, -9.597F, -0.6981F, 0.0F, 0.0F));

		mag.addOrReplaceChild("cube_r2",
				CubeListBuilder.create().texOffs(24, 20).addBox(-0.0768F, 0.0F, -10.0F, 7.0F, 20.0F, 10.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(-3.4232F, 35.4577F, 0.403F, -0.5236F, 0.0F, 0.0F));

		// Unlike its siblings, cube_r3 uses box x 0.5232 with pose x -4.0232 instead of -0.0768
		// with -3.4232. Both pairs add up to the same -3.5.
		mag.addOrReplaceChild("cube_r3",
				CubeListBuilder.create().texOffs(0, 40).addBox(0.5232F, 0.0F, -10.0F, 7.0F, 20.0F, 10.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(-4.0232F, 16.6639F, 7.2434F, -0.3491F, 0.0F, 0.0F));

		// This is the shortest box, 15 tall instead of 20. It is also the only one spanning z 0 to
		// 10; the others span -10 to 0.
		mag.addOrReplaceChild("cube_r4",
				CubeListBuilder.create().texOffs(48, 0).addBox(-0.0768F, 0.0F, 0.0F, 7.0F, 15.0F, 10.0F,
						new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))),
				PartPose.m_171423_(-3.4232F, 0.1553F, 0.0F, -0.1745F, 0.0F, 0.0F));
		// The texOffs values above are measured on this 128 by 128 sheet.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}
	
	@Override
	public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw,
			float pHeadPitch) {
	}

	@Override
	public void m_7695_(PoseStack pPoseStack, VertexConsumer pVertexBuilder, int pPackedLight, int pPackedOverlay,
			float pRed, float pGreen, float pBlue, float pAlpha) {
		mag.render(pPoseStack, pVertexBuilder, pPackedLight, pPackedOverlay, pRed, pGreen, pBlue, pAlpha);
	}
}
