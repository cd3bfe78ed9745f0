/*
 * Builds and draws a textured 3D model of a stock attachment for a gun renderer. The static
 * create() describes the geometry as one part named root, holding fourteen boxes, with eighteen
 * single-box child parts under it. The constructor bakes that description and keeps the root part.
 * At draw time, either render overload copies a pose onto root, draws it through the
 * GunRenderContext with a vertex consumer for this class's texture, and then calls resetPose. The
 * two hooks inherited from EntityModel are empty, so drawing happens only through the render
 * overloads.
 */
package sheridan.gunscraft.model.attachments.stocks;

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

/**
 * The constructor calls create() afresh, so each instance bakes its own part tree. The type
 * parameter T appears only in the signature of the first empty override.
 */
public class ModelAKTacticalStock<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * This is the child named root of the baked mesh. The eighteen cube_r parts are its children,
	 * so this one reference reaches the whole model. Its pose is overwritten on every render call
	 * and reset afterwards.
	 */
	private final ModelPart root;
	/**
	 * Static, so every instance shares one texture location. The UV values in create() reach at
	 * most 160, which is inside the 256 by 256 size given to LayerDefinition.create.
	 */
	private static final ResourceLocation texture = new ResourceLocation("gunscraft",
			"textures/attachments/stock/ak_tactical_stock.png");
	/**
	 * The name passed to getChild must match the "root" name given in create(), since that part
	 * holds all of the geometry.
	 */
	public ModelAKTacticalStock() {
		root = create().bakeRoot().getChild("root");
	}

	/**
	 * Boxes on root give their corner and size directly. Each cube_r child holds one box and is
	 * placed by m_171423_ with six values; in every call here the fifth value is zero and exactly
	 * one of the fourth and sixth is non-zero. Each box takes a HashSet of UvPolygon with one
	 * entry per listed face direction, and many boxes list only some of the six directions.
	 */
	public static LayerDefinition create() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Each addBox takes the face UVs, then the corner x, y, z, then width, height and depth,
		// and the UV rectangles match those sizes. For this 9 by 4 by 22 box, NORTH spans 124–133
		// by 49–53 (9 by 4), EAST spans 107–129 by 25–29 (22 by 4) and DOWN spans 85–94 by 44–66
		// (9 by 22). Later boxes meet on exact edges: the 9 by 27 by 3 box at z 76 runs from y
		// -3.6 to 23.4, the 3-high boxes at y -6.6 and 23.4 border it, and the 2-high caps at -8.6
		// and 26.4 border those.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,124.0F,49.0F,133.0F,53.0F),new ModelPart.UvPolygon(Direction.EAST,107.0F,25.0F,129.0F,29.0F),new ModelPart.UvPolygon(Direction.SOUTH,124.0F,53.0F,133.0F,57.0F),new ModelPart.UvPolygon(Direction.WEST,113.0F,113.0F,135.0F,117.0F),new ModelPart.UvPolygon(Direction.DOWN,85.0F,44.0F,94.0F,66.0F))), -4.6F, 2.0F, -27.8F, 9.0F, 4.0F, 22.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,78.0F,120.0F,85.0F,126.0F),new ModelPart.UvPolygon(Direction.EAST,106.0F,50.0F,124.0F,56.0F),new ModelPart.UvPolygon(Direction.WEST,106.0F,56.0F,124.0F,62.0F),new ModelPart.UvPolygon(Direction.DOWN,68.0F,103.0F,75.0F,121.0F))), -3.6F, 6.0F, -27.8F, 7.0F, 6.0F, 18.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,73.0F,126.0F,75.0F,135.0F),new ModelPart.UvPolygon(Direction.SOUTH,107.0F,16.0F,118.0F,25.0F),new ModelPart.UvPolygon(Direction.WEST,111.0F,127.0F,113.0F,136.0F),new ModelPart.UvPolygon(Direction.DOWN,65.0F,44.0F,76.0F,46.0F))), -5.61F, -5.0F, -0.2F, 11.02F, 9.0F, 2.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.SOUTH,106.0F,127.0F,111.0F,131.0F),new ModelPart.UvPolygon(Direction.UP,94.0F,64.0F,99.0F,66.0F))), -2.6F, -9.0F, -0.2F, 5.0F, 4.0F, 2.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,0.0F,46.0F,76.0F,56.0F),new ModelPart.UvPolygon(Direction.WEST,54.0F,0.0F,130.0F,10.0F),new ModelPart.UvPolygon(Direction.DOWN,8.0F,56.0F,16.0F,132.0F))), -4.1F, -6.1F, 1.1379786E-14F, 8.0F, 10.0F, 76.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,114.0F,35.0F,123.0F,38.0F),new ModelPart.UvPolygon(Direction.EAST,78.0F,129.0F,83.0F,132.0F),new ModelPart.UvPolygon(Direction.SOUTH,115.0F,110.0F,124.0F,113.0F),new ModelPart.UvPolygon(Direction.WEST,92.0F,129.0F,97.0F,132.0F))), -4.6F, -6.6F, 76.0F, 9.0F, 3.0F, 5.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,123.0F,35.0F,132.0F,38.0F),new ModelPart.UvPolygon(Direction.EAST,97.0F,129.0F,102.0F,132.0F),new ModelPart.UvPolygon(Direction.SOUTH,124.0F,110.0F,133.0F,113.0F),new ModelPart.UvPolygon(Direction.WEST,113.0F,129.0F,118.0F,132.0F))), -4.6F, 23.4F, 76.0F, 9.0F, 3.0F, 5.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,61.0F,76.0F,70.0F,103.0F),new ModelPart.UvPolygon(Direction.EAST,75.0F,103.0F,78.0F,130.0F),new ModelPart.UvPolygon(Direction.SOUTH,70.0F,76.0F,79.0F,103.0F),new ModelPart.UvPolygon(Direction.WEST,115.0F,83.0F,118.0F,110.0F))), -4.6F, -3.6F, 76.0F, 9.0F, 27.0F, 3.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,39.0F,130.0F,44.0F,132.0F),new ModelPart.UvPolygon(Direction.SOUTH,130.0F,42.0F,135.0F,44.0F),new ModelPart.UvPolygon(Direction.UP,69.0F,121.0F,74.0F,126.0F))), -2.6F, -8.6F, 76.0F, 5.0F, 2.0F, 5.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,22.0F,131.0F,27.0F,133.0F),new ModelPart.UvPolygon(Direction.SOUTH,131.0F,46.0F,136.0F,48.0F),new ModelPart.UvPolygon(Direction.DOWN,57.0F,126.0F,62.0F,131.0F))), -2.6F, 26.4F, 76.0F, 5.0F, 2.0F, 5.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.UP,44.0F,56.0F,48.0F,132.0F))), -2.1F, -8.1F, 1.1379786E-14F, 4.0F, 2.0F, 76.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,85.0F,94.0F,92.0F,117.0F),new ModelPart.UvPolygon(Direction.EAST,0.0F,0.0F,54.0F,23.0F),new ModelPart.UvPolygon(Direction.WEST,0.0F,23.0F,54.0F,46.0F),new ModelPart.UvPolygon(Direction.DOWN,37.0F,56.0F,44.0F,110.0F))), -3.6F, 3.9F, 22.0F, 7.0F, 23.0F, 54.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,86.0F,16.0F,107.0F,24.0F),new ModelPart.UvPolygon(Direction.WEST,86.0F,24.0F,107.0F,32.0F),new ModelPart.UvPolygon(Direction.UP,99.0F,77.0F,106.0F,98.0F),new ModelPart.UvPolygon(Direction.DOWN,99.0F,98.0F,106.0F,119.0F))), -3.6F, 33.565224F, -16.17812F, 7.0F, 8.0F, 21.0F)
		.addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,86.0F,32.0F,114.0F,38.0F),new ModelPart.UvPolygon(Direction.WEST,94.0F,44.0F,122.0F,50.0F),new ModelPart.UvPolygon(Direction.UP,68.0F,10.0F,77.0F,38.0F),new ModelPart.UvPolygon(Direction.DOWN,52.0F,76.0F,61.0F,104.0F))), -4.49F, 6.760054F, 39.2F, 8.98F, 5.656F, 28.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Children are added to root rather than to the mesh root, so the getChild("root") lookup
		// in the constructor reaches them as well.
		root.addOrReplaceChild("cube_r1", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,114.0F,29.0F,128.0F,35.0F),new ModelPart.UvPolygon(Direction.WEST,115.0F,77.0F,129.0F,83.0F),new ModelPart.UvPolygon(Direction.DOWN,36.0F,110.0F,43.0F,124.0F))), -6.0F, -6.0F, -2.0F, 7.0F, 6.0F, 14.0F), PartPose.m_171423_(2.4F, 4.8F, 12.2F, -0.567232F, 0.0F, 0.0F));

		root.addOrReplaceChild("cube_r2", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,115.0F,72.0F,122.0F,73.0F),new ModelPart.UvPolygon(Direction.WEST,118.0F,24.0F,125.0F,25.0F),new ModelPart.UvPolygon(Direction.UP,94.0F,50.0F,98.0F,57.0F))), 1.0F, 0.0F, 0.0F, 4.0F, 1.0F, 7.0F), PartPose.m_171423_(-3.1F, -9.0F, 1.8F, -0.1308997F, 0.0F, 0.0F));

		root.addOrReplaceChild("cube_r3", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.SOUTH,129.0F,123.0F,134.0F,125.0F),new ModelPart.UvPolygon(Direction.UP,129.0F,125.0F,134.0F,127.0F))), -5.01F, 0.0F, -2.0F, 5.01F, 2.0F, 2.0F), PartPose.m_171423_(-2.6F, -9.0F, 1.8F, 0.0F, 0.0F, -0.9250245F));

		root.addOrReplaceChild("cube_r4", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.SOUTH,29.0F,130.0F,34.0F,132.0F),new ModelPart.UvPolygon(Direction.UP,34.0F,130.0F,39.0F,132.0F))), -5.01F, 0.0F, -2.0F, 5.01F, 2.0F, 2.0F), PartPose.m_171423_(5.4150934F, -4.998836F, 1.8F, 0.0F, 0.0F, 0.9250245F));

		// cube_r5 and cube_r6 mirror each other. Both boxes are 9 by 12 by 2, both third values
		// are 81, and their second values, -3.6 and 23.4, equal the y edges of the 27-high root
		// box at z 76. Their fourth values have opposite sign, and their box y ranges are 0 to 12
		// versus -12 to 0.
		root.addOrReplaceChild("cube_r5", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,76.0F,44.0F,78.0F,56.0F),new ModelPart.UvPolygon(Direction.SOUTH,106.0F,77.0F,115.0F,89.0F),new ModelPart.UvPolygon(Direction.WEST,27.0F,126.0F,29.0F,138.0F))), -9.0F, 0.0F, -2.0F, 9.0F, 12.0F, 2.0F), PartPose.m_171423_(4.4F, -3.6F, 81.0F, -0.17453292F, 0.0F, 0.0F));

		root.addOrReplaceChild("cube_r6", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,62.0F,126.0F,64.0F,138.0F),new ModelPart.UvPolygon(Direction.SOUTH,106.0F,101.0F,115.0F,113.0F),new ModelPart.UvPolygon(Direction.WEST,64.0F,126.0F,66.0F,138.0F))), -9.0F, -12.0F, -2.0F, 9.0F, 12.0F, 2.0F), PartPose.m_171423_(4.4F, 23.4F, 81.0F, 0.17453292F, 0.0F, 0.0F));

		// cube_r7 and cube_r12 carry 76-deep boxes starting at z of about 1.1e-14, the same start
		// and depth as the two 76-deep root boxes, so all of these end at z 76, where the group of
		// end boxes begins. Their first values, -2.1 and 1.9000001, match the two x edges of the
		// 4-wide root box at x -2.1.
		root.addOrReplaceChild("cube_r7", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,54.0F,38.0F,130.0F,41.0F))), -4.1007993E-8F, 6.8664555E-8F, 0.0F, 2.828F, 2.828F, 76.0F), PartPose.m_171423_(-2.1F, -8.1F, 1.1379786E-14F, 0.0F, 0.0F, 0.7853982F));

		root.addOrReplaceChild("cube_r8", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,42.0F,132.0F,44.0F,135.0F),new ModelPart.UvPolygon(Direction.EAST,129.0F,117.0F,134.0F,120.0F),new ModelPart.UvPolygon(Direction.SOUTH,44.0F,132.0F,46.0F,135.0F))), 0.82799995F, 6.8664555E-8F, 0.0F, 2.0F, 2.828F, 5.0F), PartPose.m_171423_(-3.185786F, -9.185183F, 76.0F, 0.0F, 0.0F, 0.7853982F));

		root.addOrReplaceChild("cube_r9", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,46.0F,132.0F,49.0F,134.0F),new ModelPart.UvPolygon(Direction.SOUTH,49.0F,132.0F,52.0F,134.0F),new ModelPart.UvPolygon(Direction.DOWN,102.0F,129.0F,105.0F,134.0F))), -4.1007993E-8F, 0.82800007F, 0.0F, 2.828F, 2.0F, 5.0F), PartPose.m_171423_(-2.6003017F, 24.400303F, 76.0F, 0.0F, 0.0F, 0.7853982F));

		root.addOrReplaceChild("cube_r10", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,77.0F,132.0F,79.0F,135.0F),new ModelPart.UvPolygon(Direction.SOUTH,79.0F,132.0F,81.0F,135.0F),new ModelPart.UvPolygon(Direction.WEST,123.0F,129.0F,128.0F,132.0F))), 0.82799995F, 6.8664555E-8F, 0.0F, 2.0F, 2.828F, 5.0F), PartPose.m_171423_(2.3996983F, 24.400303F, 76.0F, 0.0F, 0.0F, 0.7853982F));

		root.addOrReplaceChild("cube_r11", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,81.0F,132.0F,84.0F,134.0F),new ModelPart.UvPolygon(Direction.SOUTH,84.0F,132.0F,87.0F,134.0F),new ModelPart.UvPolygon(Direction.UP,128.0F,129.0F,131.0F,134.0F))), -4.1007993E-8F, 0.82800007F, 0.0F, 2.828F, 2.0F, 5.0F), PartPose.m_171423_(2.9857864F, -9.185183F, 76.0F, 0.0F, 0.0F, 0.7853982F));

		root.addOrReplaceChild("cube_r12", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.UP,16.0F,84.0F,19.0F,160.0F))), -4.1007993E-8F, 6.8664555E-8F, 0.0F, 2.828F, 2.828F, 76.0F), PartPose.m_171423_(1.9000001F, -8.1F, 1.1379786E-14F, 0.0F, 0.0F, 0.7853982F));

		root.addOrReplaceChild("cube_r13", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,22.0F,84.0F,29.0F,112.0F),new ModelPart.UvPolygon(Direction.EAST,54.0F,10.0F,68.0F,38.0F),new ModelPart.UvPolygon(Direction.SOUTH,85.0F,66.0F,92.0F,94.0F),new ModelPart.UvPolygon(Direction.WEST,16.0F,56.0F,30.0F,84.0F))), -7.0F, 0.0F, 0.0F, 7.0F, 28.0F, 14.0F), PartPose.m_171423_(3.4F, 12.0F, -24.5F, 0.30543262F, 0.0F, 0.0F));

		root.addOrReplaceChild("cube_r14", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,107.0F,29.0F,114.0F,32.0F),new ModelPart.UvPolygon(Direction.EAST,32.0F,132.0F,35.0F,135.0F),new ModelPart.UvPolygon(Direction.WEST,35.0F,132.0F,38.0F,135.0F),new ModelPart.UvPolygon(Direction.UP,78.0F,126.0F,85.0F,129.0F))), -1.7763568E-15F, -3.0F, 0.0F, 7.0F, 3.0F, 3.0F), PartPose.m_171423_(-3.6F, 41.565224F, -16.17812F, 0.7853982F, 0.0F, 0.0F));

		root.addOrReplaceChild("cube_r15", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,52.0F,56.0F,79.0F,66.0F),new ModelPart.UvPolygon(Direction.WEST,52.0F,66.0F,79.0F,76.0F),new ModelPart.UvPolygon(Direction.UP,92.0F,66.0F,99.0F,93.0F),new ModelPart.UvPolygon(Direction.DOWN,92.0F,93.0F,99.0F,120.0F))), -1.7763568E-15F, -9.5F, 0.0F, 7.0F, 9.5F, 27.0F), PartPose.m_171423_(-3.6F, 41.565224F, 4.82188F, 0.57595867F, 0.0F, 0.0F));

		root.addOrReplaceChild("cube_r16", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,85.0F,127.0F,92.0F,130.0F),new ModelPart.UvPolygon(Direction.WEST,127.0F,94.0F,134.0F,97.0F),new ModelPart.UvPolygon(Direction.DOWN,99.0F,119.0F,106.0F,126.0F))), -6.0F, -3.0F, 0.0F, 7.0F, 3.0F, 7.0F), PartPose.m_171423_(2.4F, 12.0F, -9.8F, 1.0471976F, 0.0F, 0.0F));

		// cube_r17 and cube_r18 hold identical 9 by 4 by 4 boxes. Their third values, 39.2 and
		// 67.2, are the two z ends of the last root box, which starts at 39.2 and is 28 deep (39.2
		// + 28 = 67.2).
		root.addOrReplaceChild("cube_r17", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.NORTH,124.0F,57.0F,133.0F,61.0F),new ModelPart.UvPolygon(Direction.EAST,128.0F,29.0F,132.0F,33.0F),new ModelPart.UvPolygon(Direction.WEST,129.0F,24.0F,133.0F,28.0F),new ModelPart.UvPolygon(Direction.DOWN,125.0F,61.0F,134.0F,65.0F))), -7.0F, -1.411438E-7F, 0.0F, 9.0F, 4.0F, 4.0F), PartPose.m_171423_(2.5F, 6.7592F, 39.2F, -0.7853982F, 0.0F, 0.0F));

		root.addOrReplaceChild("cube_r18", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new ModelPart.UvPolygon(Direction.EAST,66.0F,129.0F,70.0F,133.0F),new ModelPart.UvPolygon(Direction.SOUTH,125.0F,69.0F,134.0F,73.0F),new ModelPart.UvPolygon(Direction.WEST,129.0F,77.0F,133.0F,81.0F),new ModelPart.UvPolygon(Direction.UP,125.0F,83.0F,134.0F,87.0F))), -7.0F, -1.411438E-7F, 0.0F, 9.0F, 4.0F, 4.0F), PartPose.m_171423_(2.5F, 6.7592F, 67.2F, -0.7853982F, 0.0F, 0.0F));

		// The description is returned unbaked; the constructor bakes it with bakeRoot.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	/**
	 * Empty override of an inherited hook that takes an entity and float arguments. Nothing in the
	 * model changes when it is called, because poses come only from the render overloads.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
						float headPitch) {
	}

	/**
	 * Also empty, so calling this inherited hook with a PoseStack and VertexConsumer draws
	 * nothing. Callers must use a render overload that takes a GunRenderContext.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
	}

	/**
	 * Draws using the pose stored in the entry's translation field. The order matters: the pose is
	 * copied onto root before drawing so that the draw uses it, and resetPose runs right after,
	 * pairing each copy with a reset on the shared root part.
	 */
	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry) {
		root.copyFrom(attachmentRenderEntry.translation);
		// A vertex consumer is fetched for each draw from the render type built on the static
		// texture, so both overloads draw with the same texture.
		context.render(root, context.getVertexConsumer(RenderType.m_110452_(texture)));
		root.resetPose();
	}

	/**
	 * Follows the same copy, draw and reset sequence as the other overload, but takes the pose
	 * from the explicit pose part. attachmentRenderEntry is not read here.
	 */
	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry, ModelPart pose) {
		root.copyFrom(pose);
		context.render(root, context.getVertexConsumer(RenderType.m_110452_(texture)));
		root.resetPose();
	}

}
