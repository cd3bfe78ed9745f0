/*
 * Collects cube definitions for one model part through chained calls, and stamps each box with the
 * texture offset that texOffs set most recently. getCubes hands out an immutable copy, so a part
 * built from it keeps its cubes even if the builder is used again afterwards.
 */
package sheridan.gunscraft.model.modelPartCopy;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CubeListBuilder {
   private static final Set<Direction> ALL_VISIBLE = EnumSet.allOf(Direction.class);
   private final List<CubeDefinition> cubes = Lists.newArrayList();
   private int xTexOffs;
   private int yTexOffs;

   public CubeListBuilder texOffs(int xTexOffs, int yTexOffs) {
      this.xTexOffs = xTexOffs;
      this.yTexOffs = yTexOffs;
      return this;
   }

   /**
    * Adds a box with no deformation, and only the given faces are marked visible.
    */
   public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, Set<Direction> visibleFaces) {
      this.cubes.add(new CubeDefinition(this.xTexOffs, this.yTexOffs, x, y, z, width, height, depth, CubeDeformation.NONE, visibleFaces, null));
      return this;
   }

   /**
    * Adds a box with every face visible and the given deformation applied.
    */
   public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
      this.cubes.add(new CubeDefinition(this.xTexOffs, this.yTexOffs, x, y, z, width, height, depth, deformation, ALL_VISIBLE, null));
      return this;
   }

   /**
    * Ignores the texture offsets here and always uses 0, 0; the face set is null and the given UV
    * polygons are passed instead.
    */
   public CubeListBuilder addBox(Set<ModelPart.UvPolygon> uvPolygons, float x, float y, float z, float width, float height, float depth) {
      this.cubes.add(new CubeDefinition(0, 0, x, y, z, width, height, depth, CubeDeformation.NONE, null, uvPolygons));
      return this;
   }

   public List<CubeDefinition> getCubes() {
      return ImmutableList.copyOf(this.cubes);
   }

   public static CubeListBuilder create() {
      return new CubeListBuilder();
   }
}
