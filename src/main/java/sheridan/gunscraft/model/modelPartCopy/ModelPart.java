/*
 * Renders a tree of textured boxes. Each part holds a pose (position, rotation, scale), its own
 * cubes and its named children. render applies the part's pose to the pose stack and emits its
 * cubes' vertices. It then renders each child on the same stack, so children are placed relative
 * to their parent. Cubes are baked once into polygons whose texture coordinates are already
 * divided by the texture size. Only the pose fields change between frames, through loadPose,
 * resetPose or either copyFrom.
 */
package sheridan.gunscraft.model.modelPartCopy;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ListTag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

@OnlyIn(Dist.CLIENT)
public final class ModelPart {
   /**
    * Position in model units; translateAndRotate divides it by 16 before translating.
    */
   public float x;
   public float y;
   public float z;
   /**
    * Rotation angles in radians, combined into one quaternion in translateAndRotate.
    */
   public float xRot;
   public float yRot;
   public float zRot;
   /**
    * Scale starts at 1, and translateAndRotate skips scaling while all three values stay 1.
    */
   public float xScale = 1.0F;
   public float yScale = 1.0F;
   public float zScale = 1.0F;
   /**
    * When false, render draws neither this part nor any of its children.
    */
   public boolean visible = true;
   private final List<Cube> cubes;
   private final Map<String, ModelPart> children;
   /**
    * The pose that resetPose returns to; it stays PartPose.f_171404_ until setInitialPose is
    * called.
    */
   private PartPose initialPose = PartPose.f_171404_;

   public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
      this.cubes = cubes;
      this.children = children;
   }

   public PartPose getInitialPose() {
      return this.initialPose;
   }

   public void setInitialPose(PartPose initialPose) {
      this.initialPose = initialPose;
   }

   public void resetPose() {
      this.loadPose(this.initialPose);
   }

   /**
    * Copies the pose's six position and rotation values. Scale is not taken from the pose but
    * always put back to 1, so a scaled part loses its scale here.
    */
   public void loadPose(PartPose partPose) {
      this.x = partPose.f_171405_;
      this.y = partPose.f_171406_;
      this.z = partPose.f_171407_;
      this.xRot = partPose.f_171408_;
      this.yRot = partPose.f_171409_;
      this.zRot = partPose.f_171410_;
      this.xScale = 1.0F;
      this.yScale = 1.0F;
      this.zScale = 1.0F;
   }

   /**
    * Copies only the nine pose fields; visibility, cubes, children and the initial pose are left
    * as they were.
    */
   public void copyFrom(ModelPart modelPart) {
      this.xScale = modelPart.xScale;
      this.yScale = modelPart.yScale;
      this.zScale = modelPart.zScale;
      this.xRot = modelPart.xRot;
      this.yRot = modelPart.yRot;
      this.zRot = modelPart.zRot;
      this.x = modelPart.x;
      this.y = modelPart.y;
      this.z = modelPart.z;
   }

   // slots are y-up, model parts y-down (scale(-1, -1, 1)): x, y and their rotations flip sign
   public void copyFrom(ListTag translation) {
      // Reads nine values in order: position, rotation, then scale. For example, position values
      // 1, 2, 3 give x = -1, y = -2, z = 3. Only z, zRot and the three scales keep their sign.
      this.x = -translation.m_128775_(0);
      this.y = -translation.m_128775_(1);
      this.z = translation.m_128775_(2);
      this.xRot = -translation.m_128775_(3);
      this.yRot = -translation.m_128775_(4);
      this.zRot = translation.m_128775_(5);
      this.xScale = translation.m_128775_(6);
      this.yScale = translation.m_128775_(7);
      this.zScale = translation.m_128775_(8);
   }

   /**
    * A missing name throws NoSuchElementException instead of returning null, so callers need no
    * null check.
    */
   public ModelPart getChild(String name) {
      ModelPart modelpart = this.children.get(name);
      if (modelpart == null) {
         throw new NoSuchElementException("Can't find part " + name);
      } else {
         return modelpart;
      }
   }

   public void render(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay) {
      this.render(poseStack, vertexConsumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
   }

   /**
    * The colour multipliers reach every vertex of this part and its descendants unchanged; the
    * four-argument overload passes 1 for each, so nothing is tinted.
    */
   public void render(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      if (this.visible) {
         // A part with no cubes and no children returns here without touching the pose stack.
         if (!this.cubes.isEmpty() || !this.children.isEmpty()) {
            poseStack.m_85836_();
            // The transform is applied before this part's cubes compile and before the children
            // render, so each child composes its own pose on top of its parent's.
            this.translateAndRotate(poseStack);
            this.compile(poseStack.m_85850_(), vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
            for (ModelPart modelpart : this.children.values()) {
               modelpart.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
            }
            poseStack.m_85849_();
         }
      }
   }

   /**
    * Translation comes first, so rotation and scale act about the part's translated pivot. The
    * rotation and scale steps are skipped when they would change nothing, e.g. a part with all
    * angles 0 and all scales 1 only translates.
    */
   public void translateAndRotate(PoseStack poseStack) {
      poseStack.m_252880_(this.x / 16.0F, this.y / 16.0F, this.z / 16.0F);
      if (this.xRot != 0.0F || this.yRot != 0.0F || this.zRot != 0.0F) {
         // rotationZYX takes the z angle first and builds the product of the z, y and x rotations
         // in that order.
         poseStack.m_252781_((new Quaternionf()).rotationZYX(this.zRot, this.yRot, this.xRot));
      }
      if (this.xScale != 1.0F || this.yScale != 1.0F || this.zScale != 1.0F) {
         poseStack.m_85841_(this.xScale, this.yScale, this.zScale);
      }
   }

   private void compile(PoseStack.Pose pose, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
      for (Cube cube : this.cubes) {
         cube.compile(pose, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
      }
   }

   /**
    * One face with an explicit texture rectangle from (u1, v1) to (u2, v2), in texels before
    * division by the texture size.
    */
   @OnlyIn(Dist.CLIENT)
   public static class UvPolygon {
      public final Direction face;
      public final float u1;
      public final float v1;
      public final float u2;
      public final float v2;

      public UvPolygon(Direction face, float u1, float v1, float u2, float v2) {
         this.face = face;
         this.u1 = u1;
         this.v1 = v1;
         this.u2 = u2;
         this.v2 = v2;
      }
   }

   @OnlyIn(Dist.CLIENT)
   public static class Cube {
      private final Polygon[] polygons;

      /**
       * Box layout example: texU = 0, texV = 0, width 4, height 2, depth 3 give u0..u5 = 0, 3, 7,
       * 11, 10, 14 and v0..v2 = 0, 3, 5. DOWN samples u 3..7 and v 0..3, and UP samples u 7..11
       * with v running from 3 to 0. WEST, NORTH, EAST and SOUTH use u 0..3, 3..7, 7..10 and
       * 10..14, all with v 3..5.
       */
      public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth,
                  float growX, float growY, float growZ, float texWidth, float texHeight, Set<Direction> visibleFaces) {
         Vertex[] v = corners(x, y, z, width, height, depth, growX, growY, growZ);
         float u0 = texU;
         float u1 = texU + depth;
         float u2 = texU + depth + width;
         float u3 = texU + depth + width + width;
         float u4 = texU + depth + width + depth;
         float u5 = texU + depth + width + depth + width;
         float v0 = texV;
         float v1 = texV + depth;
         float v2 = texV + depth + height;
         // The array is sized to visibleFaces, and each of the six checks fills the next slot.
         // Polygons therefore come in DOWN, UP, WEST, NORTH, EAST, SOUTH order whatever the set
         // order. The last check needs no increment.
         this.polygons = new Polygon[visibleFaces.size()];
         int i = 0;
         if (visibleFaces.contains(Direction.DOWN)) {
            this.polygons[i++] = new Polygon(faceVertices(v, Direction.DOWN), u1, v0, u2, v1, texWidth, texHeight, Direction.DOWN);
         }
         if (visibleFaces.contains(Direction.UP)) {
            this.polygons[i++] = new Polygon(faceVertices(v, Direction.UP), u2, v1, u3, v0, texWidth, texHeight, Direction.UP);
         }
         if (visibleFaces.contains(Direction.WEST)) {
            this.polygons[i++] = new Polygon(faceVertices(v, Direction.WEST), u0, v1, u1, v2, texWidth, texHeight, Direction.WEST);
         }
         if (visibleFaces.contains(Direction.NORTH)) {
            this.polygons[i++] = new Polygon(faceVertices(v, Direction.NORTH), u1, v1, u2, v2, texWidth, texHeight, Direction.NORTH);
         }
         if (visibleFaces.contains(Direction.EAST)) {
            this.polygons[i++] = new Polygon(faceVertices(v, Direction.EAST), u2, v1, u4, v2, texWidth, texHeight, Direction.EAST);
         }
         if (visibleFaces.contains(Direction.SOUTH)) {
            this.polygons[i] = new Polygon(faceVertices(v, Direction.SOUTH), u4, v1, u5, v2, texWidth, texHeight, Direction.SOUTH);
         }
      }

      /**
       * Polygon order follows the set's iteration order, and two entries for the same face give
       * two polygons. For UP, v1 and v2 are swapped, matching the flipped rows the box layout
       * gives its top face.
       */
      public Cube(Set<UvPolygon> uvPolygons, float x, float y, float z, float width, float height, float depth, float texWidth, float texHeight) {
         Vertex[] v = corners(x, y, z, width, height, depth, 0.0F, 0.0F, 0.0F);
         this.polygons = new Polygon[uvPolygons.size()];
         int i = 0;
         for (UvPolygon uv : uvPolygons) {
            if (uv.face == Direction.UP) {
               this.polygons[i++] = new Polygon(faceVertices(v, uv.face), uv.u1, uv.v2, uv.u2, uv.v1, texWidth, texHeight, uv.face);
            } else {
               this.polygons[i++] = new Polygon(faceVertices(v, uv.face), uv.u1, uv.v1, uv.u2, uv.v2, texWidth, texHeight, uv.face);
            }
         }
      }

      /**
       * Corners 0 to 3 lie on the z face and 4 to 7 on the z1 face, each group ordered (x, y),
       * (x1, y), (x1, y1), (x, y1). The u and v set here never reach rendering, because Polygon
       * remaps all four vertices of every face.
       */
      private static Vertex[] corners(float x, float y, float z, float width, float height, float depth, float growX, float growY, float growZ) {
         float x1 = x + width;
         float y1 = y + height;
         float z1 = z + depth;
         // The far corners come from the unshifted origin, so grow widens both sides instead of
         // shifting the box: a 4-wide box with grow 0.5 spans 5 units.
         x -= growX;
         y -= growY;
         z -= growZ;
         x1 += growX;
         y1 += growY;
         z1 += growZ;
         return new Vertex[]{
                 new Vertex(x, y, z, 0.0F, 0.0F),
                 new Vertex(x1, y, z, 0.0F, 8.0F),
                 new Vertex(x1, y1, z, 8.0F, 8.0F),
                 new Vertex(x, y1, z, 8.0F, 0.0F),
                 new Vertex(x, y, z1, 0.0F, 0.0F),
                 new Vertex(x1, y, z1, 0.0F, 8.0F),
                 new Vertex(x1, y1, z1, 8.0F, 8.0F),
                 new Vertex(x, y1, z1, 8.0F, 0.0F)
         };
      }

      /**
       * Orders each face's corners to match Polygon's texture assignment: (u2, v1), (u1, v1), (u1,
       * v2), (u2, v2). Each call returns a new array, which Polygon then overwrites, so no two
       * faces share an array.
       */
      private static Vertex[] faceVertices(Vertex[] v, Direction face) {
         return switch (face) {
            case DOWN -> new Vertex[]{v[5], v[4], v[0], v[1]};
            case UP -> new Vertex[]{v[2], v[3], v[7], v[6]};
            case WEST -> new Vertex[]{v[0], v[4], v[7], v[3]};
            case NORTH -> new Vertex[]{v[1], v[0], v[3], v[2]};
            case EAST -> new Vertex[]{v[5], v[1], v[2], v[6]};
            case SOUTH -> new Vertex[]{v[4], v[5], v[6], v[7]};
         };
      }

      /**
       * Emits four vertices per polygon in stored order. Positions are divided by 16 and given w =
       * 1 so the pose's translation applies. The normal is copied before transforming so the
       * stored one stays unchanged.
       */
      public void compile(PoseStack.Pose pose, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
         Matrix4f matrix4f = pose.m_252922_();
         Matrix3f matrix3f = pose.m_252943_();
         for (Polygon polygon : this.polygons) {
            Vector3f normal = matrix3f.transform(new Vector3f(polygon.normal));
            for (Vertex vertex : polygon.vertices) {
               Vector4f position = matrix4f.transform(new Vector4f(vertex.pos.x() / 16.0F, vertex.pos.y() / 16.0F, vertex.pos.z() / 16.0F, 1.0F));
               vertexConsumer.m_5954_(position.x(), position.y(), position.z(), red, green, blue, alpha, vertex.u, vertex.v, packedOverlay, packedLight, normal.x(), normal.y(), normal.z());
            }
         }
      }
   }

   @OnlyIn(Dist.CLIENT)
   static class Polygon {
      public final Vertex[] vertices;
      public final Vector3f normal;

      /**
       * Replaces each vertex with a copy whose texture corner is a fraction of the texture size,
       * e.g. u2 = 14 on a 64-wide texture gives 0.21875. The normal is built from the direction's
       * three integer components as floats.
       */
      public Polygon(Vertex[] vertices, float u1, float v1, float u2, float v2, float texWidth, float texHeight, Direction direction) {
         this.vertices = vertices;
         vertices[0] = vertices[0].remap(u2 / texWidth, v1 / texHeight);
         vertices[1] = vertices[1].remap(u1 / texWidth, v1 / texHeight);
         vertices[2] = vertices[2].remap(u1 / texWidth, v2 / texHeight);
         vertices[3] = vertices[3].remap(u2 / texWidth, v2 / texHeight);
         this.normal = new Vector3f((float) direction.m_122429_(), (float) direction.m_122430_(), (float) direction.m_122431_());
      }
   }

   @OnlyIn(Dist.CLIENT)
   static class Vertex {
      public final Vector3f pos;
      public final float u;
      public final float v;

      public Vertex(float x, float y, float z, float u, float v) {
         this(new Vector3f(x, y, z), u, v);
      }

      /**
       * Returns a new vertex sharing this position vector and leaves the original unchanged, so a
       * corner used by several faces keeps no single face's coordinates.
       */
      public Vertex remap(float u, float v) {
         return new Vertex(this.pos, u, v);
      }

      public Vertex(Vector3f pos, float u, float v) {
         this.pos = pos;
         this.u = u;
         this.v = v;
      }
   }
}
