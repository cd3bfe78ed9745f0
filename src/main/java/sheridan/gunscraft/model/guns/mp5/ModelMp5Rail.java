/*
 * Builds and draws a client-side mesh of MP5 rail pieces. createBodyLayer describes the geometry
 * as one root part named rail with nested children, and the constructor picks that part back out
 * of a baked root. The static render method draws whatever part it is given with the rail texture.
 * The animation and draw overrides are empty, so drawing goes through render rather than the usual
 * model call.
 */
package sheridan.gunscraft.model.guns.mp5;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;

@OnlyIn(Dist.CLIENT)
public class ModelMp5Rail <T extends Entity> extends EntityModel<T> {

	/**
	 * Only this part is kept, and its lookup name must match the one createBodyLayer registers.
	 */
	private final ModelPart rail;
	private static final ResourceLocation TEXTURE = new ResourceLocation("gunscraft", "textures/guns/mp5/mp5_rail.png");

	public ModelMp5Rail(ModelPart root) {
		this.rail = root.getChild("rail");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Two 8-by-2-by-7 plates start at z 1 and z 17. On each plate, a pair of 1-wide, 6-tall
		// walls at x -4 and x 3 starts at y 2.5592, the plate's top (0.5592 + 2). The wall boxes
		// leave DOWN out of their direction sets, unlike the plates.
		PartDefinition rail = partdefinition.addOrReplaceChild("rail", CubeListBuilder.create().texOffs(0, 9).addBox(-4.0F, 0.5592F, 1.0F, 8.0F, 2.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(42, 0).addBox(3.0F, 2.5592F, 1.0F, 1.0F, 6.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(34, 34).addBox(3.0F, 2.5592F, 17.0F, 1.0F, 6.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(9, 39).addBox(-4.0F, 2.5592F, 1.0F, 1.0F, 6.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(0, 33).addBox(-4.0F, 2.5592F, 17.0F, 1.0F, 6.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
				.texOffs(0, 0).addBox(-4.0F, 0.5592F, 17.0F, 8.0F, 2.0F, 7.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 24.0F, 71.0F));

		// Each bar spans x -5 to 5 (offset 5 plus a box from -10 to 0) and sits at z 20.5 or 4.5,
		// the middles of the 17-to-24 and 1-to-8 plate ranges. -0.7854 is about -π/4, an
		// eighth-turn tilt about x.
		rail.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 18).addBox(-10.0F, 0.0F, 0.0F, 10.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(5.0F, 6.5592F, 20.5F, -0.7854F, 0.0F, 0.0F));

		rail.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 20).addBox(-10.0F, 0.0F, 0.0F, 10.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(5.0F, 6.5592F, 4.5F, -0.7854F, 0.0F, 0.0F));

		// bone2 is a 30-long block shifted by -52 in z from the rail's pose at z 71. Four 30-long
		// strips hang under it in the part tree, each turned about π/4 about z.
		PartDefinition bone2 = rail.addOrReplaceChild("bone2", CubeListBuilder.create().texOffs(0, 0).addBox(-6.495F, 7.505F, 49.0F, 6.0F, 3.0F, 30.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(3.495F, -9.9458F, -52.0F));

		bone2.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(34, 34).addBox(-0.4F, 0.0F, -1.0F, 1.0F, 2.0F, 30.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.0F, 8.0F, 50.0F, 0.0F, 0.0F, 0.7854F));

		bone2.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 33).addBox(-1.0F, 0.6F, -1.0F, 2.0F, 1.0F, 30.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-5.5757F, 8.0F, 50.0F, 0.0F, 0.0F, 0.7854F));

		bone2.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(42, 3).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 30.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))), PartPose.m_171423_(-5.7879F, 8.2121F, 50.0F, 0.0F, 0.0F, 0.7854F));

		bone2.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 64).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 30.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(0.2121F, 8.2121F, 50.0F, 0.0F, 0.0F, 0.7854F));

		// The two 128 values give the texture size that the texOffs coordinates above are laid out
		// against.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Left empty, so no part is posed from entity state and each keeps the pose built in
	 * createBodyLayer.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

	/**
	 * Gets a buffer source from the client instance and draws the given part into the consumer for
	 * the rail texture's render type, with every colour factor at 1.0. It then calls a method on
	 * that same source, and the draw has to come first. Any part can be passed in.
	 */
	public static void render(ModelPart modelPart, PoseStack poseStack, int light, int overlay){
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
		modelPart.render(poseStack, bufferSource.m_6299_(RenderType.m_110452_(TEXTURE)), light, overlay, 1.0f, 1.0f, 1.0f, 1.0f);
		bufferSource.m_109911_();
	}

	/**
	 * Empty, so the usual model draw call renders nothing for this model.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {}
}
