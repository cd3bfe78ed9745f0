/*
 * Builds and draws a fixed 3D handguard model for a gun attachment. The static create method
 * assembles the geometry as a layer definition: seventeen boxes on a single part named "root",
 * plus twenty-seven single-box children that each carry their own rotation. The constructor bakes
 * that definition and keeps only the "root" part. To draw it, one of the two render overloads
 * copies a pose onto that part and passes it to the GunRenderContext with a vertex consumer for
 * the handguard texture, then resets the pose. The entity-model animation and buffer hooks are
 * empty, so within this class only the render overloads produce output.
 */
package sheridan.gunscraft.model.attachments.handguards;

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
import sheridan.gunscraft.model.modelPartCopy.ModelPart.UvPolygon;
import sheridan.gunscraft.model.modelPartCopy.PartDefinition;
import sheridan.gunscraft.render.GunRenderContext;

/**
 * The type parameter T appears only in the empty animation hook, and nothing here reads the
 * entity.
 */
public class ModelAKRailedHandguard<T extends Entity> extends EntityModel<T> implements IAttachmentModel {
	/**
	 * Baked part named "root", shared by every render call on this instance, so each call
	 * overwrites its pose and resets it afterwards.
	 */
	private final ModelPart root;

	public ModelAKRailedHandguard() {
		// Bakes a fresh layer from create on each construction and keeps the child named "root".
		// This name must match the one used when the mesh is built, and the mesh's top node itself
		// is not kept.
		root = create().bakeRoot().getChild("root");
	}

	public static LayerDefinition create() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Top node of the mesh. Everything hangs under one "root" child so that the constructor
		// can fetch it by name.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// For each box, the set lists the faces that get texture, each with a rectangle u1, v1,
		// u2, v2 in texels, followed by corner x, y, z and then size x, y, z. For example, the
		// first box's north face spans u 98 to 110 and v 113 to 116, which is 12 by 3 texels for
		// an 11.6 by 3 front. The fifth box spans x -3.1 to 2.9, and the two 1-wide boxes after it
		// start at 1.9 and -3.1, flush with its edges. The pose shifts the whole part by 24 on y.
		PartDefinition root = partdefinition.addOrReplaceChild("root", CubeListBuilder.create().addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 98.0F, 113.0F, 110.0F, 116.0F), new UvPolygon(Direction.EAST, 92.0F, 92.0F, 128.0F, 95.0F), new UvPolygon(Direction.SOUTH, 110.0F, 113.0F, 122.0F, 116.0F), new UvPolygon(Direction.WEST, 8.0F, 95.0F, 44.0F, 98.0F), new UvPolygon(Direction.UP, 24.0F, 22.0F, 36.0F, 58.0F))), -5.9F, -8.3F, -24.5F, 11.6F, 3.0F, 36.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 85.0F, 54.0F, 97.0F, 65.0F), new UvPolygon(Direction.EAST, 24.0F, 0.0F, 78.0F, 11.0F), new UvPolygon(Direction.SOUTH, 85.0F, 65.0F, 97.0F, 76.0F), new UvPolygon(Direction.WEST, 24.0F, 11.0F, 78.0F, 22.0F), new UvPolygon(Direction.UP, 0.0F, 0.0F, 12.0F, 54.0F))), -5.9F, -5.3F, -24.5F, 11.6F, 11.0F, 53.5F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.EAST, 97.0F, 56.0F, 128.0F, 59.0F), new UvPolygon(Direction.WEST, 97.0F, 59.0F, 128.0F, 62.0F))), -6.9F, 2.5F, -19.5F, 13.6F, 3.0F, 31.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 72.0F, 107.0F, 82.0F, 112.0F), new UvPolygon(Direction.EAST, 78.0F, 0.0F, 119.0F, 5.0F), new UvPolygon(Direction.SOUTH, 82.0F, 107.0F, 92.0F, 112.0F), new UvPolygon(Direction.WEST, 78.0F, 5.0F, 119.0F, 10.0F), new UvPolygon(Direction.DOWN, 56.0F, 22.0F, 66.0F, 63.0F))), -5.1F, -8.8F, -28.5F, 10.0F, 4.5F, 40.99F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 66.0F, 59.0F, 72.0F, 62.0F), new UvPolygon(Direction.SOUTH, 37.0F, 89.0F, 43.0F, 92.0F), new UvPolygon(Direction.UP, 50.0F, 76.0F, 56.0F, 117.0F))), -3.1F, -11.8F, -28.5F, 6.0F, 3.0F, 41.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 68.0F, 62.0F, 69.0F, 63.0F), new UvPolygon(Direction.EAST, 111.0F, 88.0F, 152.0F, 89.0F), new UvPolygon(Direction.SOUTH, 69.0F, 48.0F, 70.0F, 49.0F))), 1.900151F, -12.799849F, -28.5F, 1.0F, 1.0F, 41.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 69.0F, 62.0F, 70.0F, 63.0F), new UvPolygon(Direction.SOUTH, 70.0F, 48.0F, 71.0F, 49.0F), new UvPolygon(Direction.WEST, 111.0F, 91.0F, 152.0F, 92.0F))), -3.099849F, -12.799849F, -28.5F, 1.0F, 1.0F, 41.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.EAST, 68.0F, 82.0F, 73.0F, 84.0F), new UvPolygon(Direction.WEST, 30.0F, 119.0F, 35.0F, 121.0F), new UvPolygon(Direction.DOWN, 19.0F, 105.0F, 31.0F, 110.0F))), -5.9F, 10.657029F, 21.366814F, 11.6F, 2.2F, 4.5F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 37.0F, 92.0F, 42.0F, 95.0F), new UvPolygon(Direction.DOWN, 11.0F, 119.0F, 16.0F, 122.0F))), -2.5715728F, 4.428427F, -27.2F, 5.0F, 3.0F, 3.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.EAST, 84.0F, 100.0F, 95.0F, 105.0F), new UvPolygon(Direction.SOUTH, 106.0F, 97.0F, 118.0F, 102.0F), new UvPolygon(Direction.WEST, 8.0F, 106.0F, 19.0F, 111.0F))), -5.9F, 5.7F, 18.0F, 11.6F, 5.0F, 11.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.EAST, 97.0F, 120.0F, 101.0F, 122.0F), new UvPolygon(Direction.WEST, 120.0F, 119.0F, 124.0F, 121.0F))), -5.9F, 5.7F, 14.0F, 11.6F, 2.0F, 4.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 68.0F, 84.0F, 76.0F, 86.0F), new UvPolygon(Direction.DOWN, 0.0F, 54.0F, 8.0F, 108.0F))), -3.9F, 5.7F, -24.5F, 7.6F, 2.0F, 53.5F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 95.0F, 97.0F, 106.0F, 105.0F), new UvPolygon(Direction.EAST, 44.0F, 58.0F, 47.0F, 66.0F), new UvPolygon(Direction.WEST, 66.0F, 41.0F, 69.0F, 49.0F), new UvPolygon(Direction.UP, 72.0F, 116.0F, 83.0F, 119.0F))), -5.4F, -2.9F, -27.2F, 10.656855F, 7.5F, 3.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 16.0F, 119.0F, 23.0F, 121.0F), new UvPolygon(Direction.EAST, 83.0F, 39.0F, 85.0F, 41.0F), new UvPolygon(Direction.WEST, 112.0F, 121.0F, 114.0F, 123.0F))), -3.4F, -4.4F, -26.2F, 6.656854F, 2.0F, 2.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 18.0F, 54.0F, 24.0F, 58.0F), new UvPolygon(Direction.EAST, 78.0F, 10.0F, 121.0F, 14.0F), new UvPolygon(Direction.WEST, 78.0F, 14.0F, 121.0F, 18.0F), new UvPolygon(Direction.DOWN, 44.0F, 76.0F, 50.0F, 119.0F))), -3.0F, 7.5592F, -24.0F, 6.0F, 3.5F, 43.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.NORTH, 97.0F, 44.0F, 114.0F, 50.0F), new UvPolygon(Direction.EAST, 18.0F, 89.0F, 37.0F, 95.0F), new UvPolygon(Direction.SOUTH, 97.0F, 50.0F, 114.0F, 56.0F), new UvPolygon(Direction.WEST, 92.0F, 86.0F, 111.0F, 92.0F), new UvPolygon(Direction.UP, 56.0F, 63.0F, 73.0F, 82.0F), new UvPolygon(Direction.DOWN, 66.0F, 22.0F, 83.0F, 41.0F))), -8.6F, -7.2284F, -21.0F, 17.2F, 6.0F, 19.0F).addBox(new HashSet<>(Arrays.asList(new UvPolygon(Direction.EAST, 121.0F, 10.0F, 123.0F, 14.0F), new UvPolygon(Direction.SOUTH, 94.0F, 116.0F, 102.0F, 120.0F), new UvPolygon(Direction.WEST, 121.0F, 14.0F, 123.0F, 18.0F))), -3.8968856F, -9.25F, 12.0F, 7.794F, 4.0F, 2.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Each child below holds one box and a pose of pivot x, y, z followed by rotations about
		// x, y and z in radians, relative to root. This child and the next three are 1×3×2 blocks
		// turned by ±0.5236 rad (30°) about y. Their pivots sit near four corners, at x about ±6
		// and z about 11 and -21, and the tiny x origin is effectively zero.
		PartDefinition cube_r1 = root.addOrReplaceChild("cube_r1", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.EAST, 42.0F, 92.0F, 44.0F, 95.0F), new UvPolygon(Direction.UP, 47.0F, 64.0F, 48.0F, 66.0F), new UvPolygon(Direction.DOWN, 49.0F, 119.0F, 50.0F, 121.0F))), 3.59118e-7F, 0.0F, 0.0F, 1.0F, 3.0F, 2.0F), PartPose.m_171423_(-6.9000006F, 2.5F, 11.5F, 0.0F, 0.5235988F, 0.0F));

		PartDefinition cube_r2 = root.addOrReplaceChild("cube_r2", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.EAST, 37.0F, 121.0F, 39.0F, 124.0F), new UvPolygon(Direction.UP, 34.0F, 121.0F, 35.0F, 123.0F), new UvPolygon(Direction.DOWN, 11.0F, 122.0F, 12.0F, 124.0F))), 3.59118e-7F, 0.0F, 0.0F, 1.0F, 3.0F, 2.0F), PartPose.m_171423_(-5.9000006F, 2.5F, -21.232052F, 0.0F, -0.5235988F, 0.0F));

		PartDefinition cube_r3 = root.addOrReplaceChild("cube_r3", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.WEST, 44.0F, 121.0F, 46.0F, 124.0F), new UvPolygon(Direction.UP, 12.0F, 122.0F, 13.0F, 124.0F), new UvPolygon(Direction.DOWN, 13.0F, 122.0F, 14.0F, 124.0F))), 3.59118e-7F, 0.0F, 0.0F, 1.0F, 3.0F, 2.0F), PartPose.m_171423_(5.8339744F, 2.5F, 11.0F, 0.0F, -0.5235988F, 0.0F));

		PartDefinition cube_r4 = root.addOrReplaceChild("cube_r4", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.WEST, 48.0F, 121.0F, 50.0F, 124.0F), new UvPolygon(Direction.UP, 14.0F, 122.0F, 15.0F, 124.0F), new UvPolygon(Direction.DOWN, 15.0F, 122.0F, 16.0F, 124.0F))), 3.59118e-7F, 0.0F, 0.0F, 1.0F, 3.0F, 2.0F), PartPose.m_171423_(4.8339744F, 2.5F, -20.73205F, 0.0F, 0.5235988F, 0.0F));

		// Two 1×3×31 strips rotated ±1.0472 rad (60°) about z on opposite sides, at pivot x 6.7
		// and -6.4. They cover z -19.5 for 31, the same span as the third root box.
		PartDefinition cube_r5 = root.addOrReplaceChild("cube_r5", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 43.0F, 89.0F, 44.0F, 92.0F), new UvPolygon(Direction.SOUTH, 67.0F, 94.0F, 68.0F, 97.0F), new UvPolygon(Direction.WEST, 64.0F, 97.0F, 95.0F, 100.0F))), -1.0F, 0.0F, 0.0F, 1.0F, 3.0F, 31.0F), PartPose.m_171423_(6.7F, 5.5F, -19.5F, 0.0F, 0.0F, 1.0471976F));

		PartDefinition cube_r6 = root.addOrReplaceChild("cube_r6", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 42.0F, 118.0F, 43.0F, 121.0F), new UvPolygon(Direction.EAST, 97.0F, 65.0F, 128.0F, 68.0F), new UvPolygon(Direction.SOUTH, 101.0F, 120.0F, 102.0F, 123.0F))), -1.0F, 0.0F, 0.0F, 1.0F, 3.0F, 31.0F), PartPose.m_171423_(-6.4000006F, 4.6339746F, -19.5F, 0.0F, 0.0F, -1.0471976F));

		// The next pair uses 1×2×31 strips at ∓0.5236 rad (30°) about z over the same z span.
		// Their boxes extend from y -2 to 0 relative to the pivot, on the opposite side from the
		// previous pair.
		PartDefinition cube_r7 = root.addOrReplaceChild("cube_r7", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 97.0F, 122.0F, 98.0F, 124.0F), new UvPolygon(Direction.SOUTH, 98.0F, 122.0F, 99.0F, 124.0F), new UvPolygon(Direction.WEST, 97.0F, 73.0F, 128.0F, 75.0F))), -1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 31.0F), PartPose.m_171423_(6.7F, 2.5F, -19.5F, 0.0F, 0.0F, -0.5235988F));

		PartDefinition cube_r8 = root.addOrReplaceChild("cube_r8", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 99.0F, 122.0F, 100.0F, 124.0F), new UvPolygon(Direction.EAST, 72.0F, 105.0F, 103.0F, 107.0F), new UvPolygon(Direction.SOUTH, 100.0F, 122.0F, 101.0F, 124.0F))), -1.0F, -2.0F, 0.0F, 1.0F, 2.0F, 31.0F), PartPose.m_171423_(-6.033974F, 3.0F, -19.5F, 0.0F, 0.0F, 0.5235988F));

		// Square 1.414-wide cross-sections turned 0.7854 rad (45°) about z, 41 long from z -28.5.
		// Their pivots at x 2.9 and -3.1, y -11.8, sit on the two long edges of the fifth root
		// box, which spans x -3.1 to 2.9.
		PartDefinition cube_r9 = root.addOrReplaceChild("cube_r9", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 66.0F, 62.0F, 67.0F, 63.0F), new UvPolygon(Direction.EAST, 111.0F, 86.0F, 152.0F, 87.0F), new UvPolygon(Direction.SOUTH, 67.0F, 62.0F, 68.0F, 63.0F), new UvPolygon(Direction.WEST, 111.0F, 87.0F, 152.0F, 88.0F), new UvPolygon(Direction.UP, 3.0F, 108.0F, 4.0F, 149.0F))), -1.414F, -1.414F, 0.0F, 1.414F, 1.414F, 41.0F), PartPose.m_171423_(2.9F, -11.8F, -28.5F, 0.0F, 0.0F, 0.7853982F));

		PartDefinition cube_r10 = root.addOrReplaceChild("cube_r10", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 70.0F, 62.0F, 71.0F, 63.0F), new UvPolygon(Direction.EAST, 92.0F, 111.0F, 133.0F, 112.0F), new UvPolygon(Direction.SOUTH, 71.0F, 48.0F, 72.0F, 49.0F), new UvPolygon(Direction.UP, 9.0F, 111.0F, 10.0F, 152.0F), new UvPolygon(Direction.DOWN, 10.0F, 111.0F, 11.0F, 152.0F))), -1.414F, -1.414F, 0.0F, 1.414F, 1.414F, 41.0F), PartPose.m_171423_(-3.1F, -11.8F, -28.5F, 0.0F, 0.0F, 0.7853982F));

		// Boxes 2 by 3.606 in cross-section, tilted ±0.588 rad about z, 41 long from z -28.5. This
		// one pivots at x 4.9, y -8.8, the corner of the fourth root box (x -5.1 to 4.9), and the
		// next mirrors the tilt.
		PartDefinition cube_r11 = root.addOrReplaceChild("cube_r11", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 87.0F, 119.0F, 89.0F, 123.0F), new UvPolygon(Direction.SOUTH, 89.0F, 119.0F, 91.0F, 123.0F), new UvPolygon(Direction.WEST, 79.0F, 82.0F, 120.0F, 86.0F))), -2.0F, -3.606F, 0.0F, 2.0F, 3.606F, 41.0F), PartPose.m_171423_(4.9F, -8.8F, -28.5F, 0.0F, 0.0F, -0.58817595F));

		PartDefinition cube_r12 = root.addOrReplaceChild("cube_r12", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 91.0F, 119.0F, 93.0F, 123.0F), new UvPolygon(Direction.EAST, 83.0F, 22.0F, 124.0F, 26.0F), new UvPolygon(Direction.SOUTH, 110.0F, 119.0F, 112.0F, 123.0F))), -2.0F, -3.606F, 0.0F, 2.0F, 3.606F, 41.0F), PartPose.m_171423_(-3.4360917F, -7.690311F, -28.5F, 0.0F, 0.0F, 0.58817595F));

		// Plates tilted about x by -0.349 rad (20°) and, in the next child, -0.567 rad. The corner
		// x of -11.599 from a pivot at 5.7 gives x -5.899 to 5.699, just inside the root boxes'
		// -5.9 to 5.7 width.
		PartDefinition cube_r13 = root.addOrReplaceChild("cube_r13", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.EAST, 23.0F, 114.0F, 35.0F, 117.0F), new UvPolygon(Direction.WEST, 114.0F, 47.0F, 126.0F, 50.0F), new UvPolygon(Direction.DOWN, 85.0F, 42.0F, 97.0F, 54.0F))), -11.599F, -3.0F, 0.0F, 11.598F, 3.0F, 11.5F), PartPose.m_171423_(5.7F, 5.7F, 5.5F, -0.34906584F, 0.0F, 0.0F));

		PartDefinition cube_r14 = root.addOrReplaceChild("cube_r14", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.EAST, 66.0F, 53.0F, 73.0F, 56.0F), new UvPolygon(Direction.WEST, 66.0F, 56.0F, 73.0F, 59.0F), new UvPolygon(Direction.DOWN, 31.0F, 98.0F, 43.0F, 105.0F))), -11.599F, -3.0F, -1.0F, 11.598F, 3.0F, 7.0F), PartPose.m_171423_(5.7F, 9.633232F, 16.306465F, -0.567232F, 0.0F, 0.0F));

		// Small 4×2×3 block turned -0.7854 rad (45°) about z at z -27.2 for 3, matching the ninth
		// root box's z span. The other block at this depth sits at pivot x -5.4.
		PartDefinition cube_r15 = root.addOrReplaceChild("cube_r15", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 112.0F, 119.0F, 116.0F, 121.0F), new UvPolygon(Direction.DOWN, 69.0F, 41.0F, 73.0F, 44.0F))), 0.0F, 2.0F, 0.0F, 4.0F, 2.0F, 3.0F), PartPose.m_171423_(-0.4F, 4.6F, -27.2F, 0.0F, 0.0F, -0.7853982F));

		// Strip tilted 0.611 rad (35°) about x. Its pivot at y 12.857 and z 25.867 equals the
		// eighth root box's far corner (10.657 + 2.2, 21.367 + 4.5), and x -5.3 - 0.599 puts its
		// edge at -5.899 like the plates above.
		PartDefinition cube_r16 = root.addOrReplaceChild("cube_r16", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.EAST, 120.0F, 82.0F, 124.0F, 84.0F), new UvPolygon(Direction.WEST, 120.0F, 84.0F, 124.0F, 86.0F), new UvPolygon(Direction.DOWN, 104.0F, 107.0F, 116.0F, 111.0F))), -0.599F, -2.0F, 0.0F, 11.598F, 2.0F, 3.81F), PartPose.m_171423_(-5.3F, 12.857029F, 25.866814F, 0.61086524F, 0.0F, 0.0F));

		PartDefinition cube_r17 = root.addOrReplaceChild("cube_r17", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 93.0F, 120.0F, 95.0F, 124.0F), new UvPolygon(Direction.EAST, 44.0F, 69.0F, 47.0F, 73.0F))), 0.0F, -3.5527137e-15F, 0.0F, 2.0F, 4.0F, 3.0F), PartPose.m_171423_(-5.4F, 4.6F, -27.2F, 0.0F, 0.0F, -0.7853982F));

		// Two 2-wide strips rotated ±0.7854 rad (45°) about z from pivots at x 5.7 and -5.9, y
		// 5.7. Each runs from z -24.5 for about 53.5, the span of the second and twelfth root
		// boxes.
		PartDefinition cube_r18 = root.addOrReplaceChild("cube_r18", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 79.0F, 121.0F, 81.0F, 124.0F), new UvPolygon(Direction.WEST, 83.0F, 33.0F, 137.0F, 36.0F))), -2.0F, -5.8412475e-09F, 0.0F, 2.0F, 2.828F, 53.5F), PartPose.m_171423_(5.7F, 5.7F, -24.5F, 0.0F, 0.0F, 0.7853982F));

		PartDefinition cube_r19 = root.addOrReplaceChild("cube_r19", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 83.0F, 121.0F, 85.0F, 124.0F), new UvPolygon(Direction.EAST, 83.0F, 36.0F, 137.0F, 39.0F))), 1.4901183e-09F, -5.8412475e-09F, 0.0F, 2.0F, 2.828F, 53.49F), PartPose.m_171423_(-5.9000006F, 5.7F, -24.5F, 0.0F, 0.0F, -0.7853982F));

		// Rods 1.3 square in cross-section, turned 45° about z. Each starts at z -24 (pivot -23
		// plus corner -1) and runs 43, the same span as the fifteenth root box (z -24, 43 deep).
		PartDefinition cube_r20 = root.addOrReplaceChild("cube_r20", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 71.0F, 62.0F, 72.0F, 63.0F), new UvPolygon(Direction.WEST, 106.0F, 102.0F, 149.0F, 103.0F), new UvPolygon(Direction.UP, 43.0F, 98.0F, 44.0F, 141.0F))), -1.3F, 0.1F, -1.0F, 1.3F, 1.3F, 43.0F), PartPose.m_171423_(3.9899495F, 10.06925F, -23.0F, 0.0F, 0.0F, 0.7853982F));

		PartDefinition cube_r21 = root.addOrReplaceChild("cube_r21", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 47.0F, 75.0F, 48.0F, 76.0F), new UvPolygon(Direction.EAST, 106.0F, 103.0F, 149.0F, 104.0F), new UvPolygon(Direction.DOWN, 2.0F, 108.0F, 3.0F, 151.0F))), -1.3F, 0.1F, -1.0F, 1.3F, 1.3F, 43.0F), PartPose.m_171423_(-2.0100505F, 10.06925F, -23.0F, 0.0F, 0.0F, 0.7853982F));

		// This child and the next three are 19-long rods turned 45° about z. Their pivots sit at x
		// -6.97 or 8.39 and y -1.02 or -7.02, starting at z -21 like the sixteenth root box (x
		// -8.6 to 8.6, y -7.23 to -1.23), near its four long edges.
		PartDefinition cube_r22 = root.addOrReplaceChild("cube_r22", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 12.0F, 113.0F, 13.0F, 114.0F), new UvPolygon(Direction.SOUTH, 13.0F, 113.0F, 14.0F, 114.0F), new UvPolygon(Direction.WEST, 118.0F, 99.0F, 137.0F, 100.0F), new UvPolygon(Direction.DOWN, 51.0F, 117.0F, 52.0F, 136.0F))), -1.3F, -0.3F, -1.0F, 1.3F, 1.3F, 19.0F), PartPose.m_171423_(-6.973655F, -1.016268F, -20.0F, 0.0F, 0.0F, 0.7853982F));

		PartDefinition cube_r23 = root.addOrReplaceChild("cube_r23", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 14.0F, 113.0F, 15.0F, 114.0F), new UvPolygon(Direction.EAST, 118.0F, 100.0F, 137.0F, 101.0F), new UvPolygon(Direction.SOUTH, 15.0F, 113.0F, 16.0F, 114.0F), new UvPolygon(Direction.UP, 52.0F, 117.0F, 53.0F, 136.0F))), -1.3F, -0.3F, -1.0F, 1.3F, 1.3F, 19.0F), PartPose.m_171423_(-6.973655F, -7.016268F, -20.0F, 0.0F, 0.0F, 0.7853982F));

		PartDefinition cube_r24 = root.addOrReplaceChild("cube_r24", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 16.0F, 113.0F, 17.0F, 114.0F), new UvPolygon(Direction.EAST, 110.0F, 118.0F, 129.0F, 119.0F), new UvPolygon(Direction.SOUTH, 17.0F, 113.0F, 18.0F, 114.0F), new UvPolygon(Direction.UP, 54.0F, 117.0F, 55.0F, 136.0F))), -1.3F, -0.3F, -1.0F, 1.3F, 1.3F, 19.0F), PartPose.m_171423_(8.387868F, -7.016268F, -20.0F, 0.0F, 0.0F, 0.7853982F));

		PartDefinition cube_r25 = root.addOrReplaceChild("cube_r25", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.NORTH, 18.0F, 113.0F, 19.0F, 114.0F), new UvPolygon(Direction.SOUTH, 93.0F, 119.0F, 94.0F, 120.0F), new UvPolygon(Direction.WEST, 119.0F, 2.0F, 138.0F, 3.0F), new UvPolygon(Direction.DOWN, 36.0F, 118.0F, 37.0F, 137.0F))), -1.3F, -0.3F, -1.0F, 1.3F, 1.3F, 19.0F), PartPose.m_171423_(8.387868F, -1.016268F, -20.0F, 0.0F, 0.0F, 0.7853982F));

		// Mirror pair sharing pivot (0, -11.5, 13). This box runs x 0 to 4.5 and turns +30° about
		// z, while the next runs -4.5 to 0 and turns -30°, so both meet at the pivot over z 12 to
		// 14, the span of the last root box.
		PartDefinition cube_r26 = root.addOrReplaceChild("cube_r26", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.SOUTH, 20.0F, 121.0F, 24.0F, 123.0F), new UvPolygon(Direction.UP, 24.0F, 121.0F, 28.0F, 123.0F))), 0.0F, 0.0F, -1.0F, 4.5F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, -11.5F, 13.0F, 0.0F, 0.0F, 0.5235988F));

		PartDefinition cube_r27 = root.addOrReplaceChild("cube_r27", CubeListBuilder.create().addBox(new HashSet(Arrays.asList(new UvPolygon(Direction.SOUTH, 72.0F, 119.0F, 77.0F, 121.0F), new UvPolygon(Direction.UP, 77.0F, 119.0F, 82.0F, 121.0F))), -4.5F, 0.0F, -1.0F, 4.5F, 2.0F, 2.0F), PartPose.m_171423_(0.0F, -11.5F, 13.0F, 0.0F, 0.0F, -0.5235988F));
		// The UV rectangles above are texels of a 256 by 256 texture, the size passed here. The
		// largest coordinate used is 152, which stays within it.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	/**
	 * Left empty: no part is animated from entity state, and the pose comes from the render
	 * overloads.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Empty, so using this as a plain EntityModel draws nothing. Geometry is emitted only through
	 * the render overloads with a GunRenderContext.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}

	/**
	 * Texture used by both render overloads. Its layout has to match the UV rectangles given in
	 * create.
	 */
	private final static ResourceLocation TEXTURE = new ResourceLocation("gunscraft", "textures/attachments/others/ak_railed_handguard.png");

	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry) {
		// Applies the entry's translation to the shared root before drawing, so the context draws
		// the handguard at this attachment's placement.
		root.copyFrom(attachmentRenderEntry.translation);
		// A vertex consumer for a render type built from TEXTURE is fetched on every call, and the
		// context does the actual drawing of root.
		context.render(root, context.getVertexConsumer(RenderType.m_110452_(TEXTURE)));
		// Resets after drawing because root is shared across calls. Skipping this would leave this
		// entry's pose on the part for the next render.
		root.resetPose();
	}

	/**
	 * Same sequence as the other overload, except the pose comes from the supplied ModelPart.
	 * attachmentRenderEntry is not read here.
	 */
	@Override
	public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry, ModelPart pose) {
		root.copyFrom(pose);
		context.render(root, context.getVertexConsumer(RenderType.m_110452_(TEXTURE)));

		// Same reset as the other overload. It has to come after the render call, or the supplied
		// pose would never be drawn.
		root.resetPose();
	}
}
