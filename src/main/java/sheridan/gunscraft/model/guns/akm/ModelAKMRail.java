/*
 * Defines a client-side model of an AKM rail assembly made of two top-level parts, rail_set and
 * rail. createBodyLayer describes every box with its texture offset, size, set of Directions and
 * pose, and the constructor fetches the two parts by those names from the root it is given.
 * Drawing goes one of two ways. renderRailSet gets its own buffer with a fixed texture and can
 * skip rail. m_7695_ draws both parts into a consumer and colour supplied by the caller. Animation
 * setup does nothing, so the parts keep the poses defined in the layer.
 */
package sheridan.gunscraft.model.guns.akm;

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

/**
 * Forge marks the class for the client distribution only, matching its use of client rendering
 * classes such as PoseStack, RenderType and Minecraft.
 */
@OnlyIn(Dist.CLIENT)
public class ModelAKMRail<T extends Entity> extends EntityModel<T> {
	/**
	 * Top-level part drawn by both render methods, always before rail.
	 */
	private final ModelPart rail_set;
	/**
	 * Second top-level part; bone and cube_r4 to cube_r11 are defined under it, so skipping rail
	 * in renderRailSet leaves that whole branch out.
	 */
	private final ModelPart rail;
    /**
     * Fixed texture used only by renderRailSet; m_7695_ draws with whatever consumer the caller
     * passes, whatever texture that is bound to.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("gunscraft", "textures/guns/akm/akm_rail_set.png");

	/**
	 * Each getChild name must match a name used in createBodyLayer, "rail_set" and "rail"; the
	 * root must contain both children.
	 */
	public ModelAKMRail(ModelPart root) {
		this.rail_set = root.getChild("rail_set");
		this.rail = root.getChild("rail");
	}

	/**
	 * Builds the mesh in one pass: two children of the root, each carrying its own boxes plus
	 * attached sub-parts, then wraps the mesh in a layer definition.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Each addBox takes an origin, a size and a set of Directions, and the sets differ from
		// box to box; the first box lists five directions and leaves out WEST.
		PartDefinition rail_set = partdefinition.addOrReplaceChild("rail_set", CubeListBuilder.create().texOffs(52, 0).addBox(5.0F, 17.0F, 161.0F, 2.0F, 4.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST)))
		.texOffs(0, 43).addBox(5.0F, 17.0F, 178.0F, 2.0F, 6.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST)))
		.texOffs(0, 20).addBox(5.0F, 20.0F, 190.0F, 1.0F, 3.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.EAST)))
		.texOffs(0, 0).addBox(5.0F, 19.0F, 190.0F, 1.0F, 1.0F, 1.0F, new HashSet<>(Arrays.asList(Direction.EAST)))
		.texOffs(0, 0).addBox(5.0F, 17.0302F, 164.4465F, 1.0F, 6.0F, 14.0F, new HashSet<>(Arrays.asList(Direction.DOWN, Direction.UP, Direction.EAST)))
		, PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// cube_r1 to cube_r3 are attached under rail_set rather than the root, so they belong to
		// the part that renderRailSet draws even when renderRail is false.
		rail_set.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(30, 30).addBox(-1.0F, 0.0F, 0.0F, 1.0F, 4.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.NORTH, Direction.EAST))), PartPose.m_171423_(6.0F, 21.0F, 161.0F, 1.0385F, 0.0F, 0.0F));

		rail_set.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(30, 7).addBox(-1.0F, 0.0F, 0.0F, 1.0F, 6.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.NORTH, Direction.EAST))), PartPose.m_171423_(6.0F, 20.0F, 195.0F, -2.0944F, 0.0F, 0.0F));

		rail_set.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(17, 20).addBox(-2.0F, 0.0F, 0.0F, 2.0F, 2.0F, 2.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(7.5F, 19.1F, 166.0F, -0.7854F, 0.0F, 0.0F));

		// rail follows the same pattern: five boxes on the part itself, then cube_r4 to cube_r7
		// and a nested bone group attached under it.
		PartDefinition rail = partdefinition.addOrReplaceChild("rail", CubeListBuilder.create().texOffs(44, 44).addBox(6.0F, 18.0F, 161.5F, 2.0F, 4.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH, Direction.EAST)))
		.texOffs(0, 20).addBox(6.0F, 18.0F, 177.5F, 2.0F, 4.0F, 13.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.UP, Direction.NORTH, Direction.EAST)))
		.texOffs(42, 86).addBox(6.0F, 16.0F, 161.5F, 2.0F, 3.0F, 29.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST)))
		.texOffs(28, 0).addBox(7.0F, 5.6348F, 183.0822F, 1.0F, 2.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST)))
		.texOffs(17, 25).addBox(7.0F, 5.6348F, 159.0822F, 1.0F, 2.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		rail.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(52, 16).addBox(-1.0F, 0.0F, -11.0F, 1.0F, 1.0F, 12.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(8.3F, 17.0F, 176.7F, 0.0F, -0.1309F, 0.0F));

		rail.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -9.0F, -5.0F, 1.0F, 9.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))).texOffs(16, 0).addBox(-1.0F, -9.0F, -29.0F, 1.0F, 9.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(8.0F, 5.6348F, 188.0822F, 0.0F, 0.0F, -0.6981F));

		rail.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(25, 15).addBox(-1.0F, -10.0F, -5.0F, 1.0F, 10.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(8.0F, 16.0F, 190.5F, 0.2618F, 0.0F, 0.0F));

		rail.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(28, 43).addBox(-1.0F, -10.0F, -5.0F, 1.0F, 10.0F, 5.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(8.0F, 16.0F, 166.5F, 0.2618F, 0.0F, 0.0F));

		// bone sits one level below rail, and cube_r8 to cube_r11 are attached to bone, giving a
		// three-level branch: root, rail, bone.
		PartDefinition bone = rail.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(0, 0).addBox(-6.495F, -0.4608F, -7.0066F, 6.0F, 3.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.WEST, Direction.UP, Direction.NORTH, Direction.EAST))), PartPose.m_171419_(3.395F, -2.9458F, 158.2F));

		bone.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(44, 44).addBox(-1.1F, 0.0F, -1.0F, 1.0F, 2.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH, Direction.EAST))), PartPose.m_171423_(0.495F, 0.5292F, -6.0066F, 0.0F, 0.0F, 0.7854F));

		bone.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(0, 43).addBox(-1.0F, -0.1F, -1.0F, 2.0F, 1.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.UP, Direction.NORTH))), PartPose.m_171423_(-6.0707F, 0.5292F, -6.0066F, 0.0F, 0.0F, 0.7854F));

		bone.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(52, 3).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.WEST, Direction.NORTH))), PartPose.m_171423_(-5.7879F, 0.2463F, -6.0066F, 0.0F, 0.0F, 0.7854F));

		bone.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(0, 84).addBox(-1.0F, 0.0F, -1.0F, 1.0F, 1.0F, 40.0F, new HashSet<>(Arrays.asList(Direction.SOUTH, Direction.DOWN, Direction.NORTH))), PartPose.m_171423_(0.2121F, 0.2463F, -6.0066F, 0.0F, 0.0F, 0.7854F));

		// The returned layer is the method's only output; nothing is kept in static state, so
		// every call builds a fresh mesh.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	/**
	 * Left empty: none of the entity or motion arguments affect any part, so the model looks the
	 * same for every entity.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	
	//renderRail为false时只渲染rail_set部分，不渲染rail部分
	public void renderRailSet(PoseStack poseStack, int packedLight, int packedOverlay, boolean renderRail) {
		// Takes its buffer source from the client instance rather than from a caller, so this
		// method needs only a pose stack, light and overlay.
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        // One consumer for TEXTURE serves both parts, so rail_set and rail are drawn from the same
        // texture sheet.
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110452_(TEXTURE));

		// All four colour arguments are 1.0 here, unlike m_7695_, which passes the caller's colour
		// values through.
		rail_set.render(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
		if (renderRail) {
			rail.render(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0f, 1.0f, 1.0f, 1.0f);
		}
		// The final call on bufferSource comes after both draws, so when renderRail is true, rail
		// is written before it.
		bufferSource.m_109911_();
	}
	
	/**
	 * Standard draw path: always both parts, in the same order as renderRailSet, using the
	 * caller's consumer and colour, with no way to skip rail.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		rail_set.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		rail.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
