/*
 * Holds the unbaked geometry of one cube and turns it into a renderable ModelPart.Cube once the
 * texture size is known. Per-face UV rectangles, when given, take priority over the box texture
 * layout that starts at the texture offset.
 */
package sheridan.gunscraft.model.modelPartCopy;

import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class CubeDefinition {
   private final float x, y, z;
   private final float width, height, depth;
   private final CubeDeformation grow;
   private final float texU, texV;
   private final Set<Direction> visibleFaces;
   private final Set<ModelPart.UvPolygon> uvPolygons;

   CubeDefinition(float texU, float texV, float x, float y, float z, float width, float height, float depth,
                  CubeDeformation grow, Set<Direction> visibleFaces, Set<ModelPart.UvPolygon> uvPolygons) {
      this.texU = texU;
      this.texV = texV;
      this.x = x;
      this.y = y;
      this.z = z;
      this.width = width;
      this.height = height;
      this.depth = depth;
      this.grow = grow;
      this.visibleFaces = visibleFaces;
      this.uvPolygons = uvPolygons;
   }

   public ModelPart.Cube bake(int xTexSize, int yTexSize) {
      // This path ignores grow and visibleFaces, so a cube with per-face UVs is never inflated.
      if (this.uvPolygons != null) {
         return new ModelPart.Cube(this.uvPolygons, this.x, this.y, this.z, this.width, this.height, this.depth, xTexSize, yTexSize);
      }
      // The texture offset is truncated to whole texels, e.g. 2.7 becomes 2. grow is read only
      // here, so it must be non-null whenever uvPolygons is null.
      return new ModelPart.Cube((int) this.texU, (int) this.texV, this.x, this.y, this.z, this.width, this.height, this.depth,
              this.grow.growX, this.grow.growY, this.grow.growZ, xTexSize, yTexSize, this.visibleFaces);
   }
}
