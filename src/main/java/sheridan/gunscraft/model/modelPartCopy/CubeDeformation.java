/*
 * Per-axis amounts by which a cube's corners are pushed outward on both sides. CubeDefinition.bake
 * reads the package-private fields. NONE and the one-value constructor grow all three axes
 * equally.
 */
package sheridan.gunscraft.model.modelPartCopy;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CubeDeformation {
   public static final CubeDeformation NONE = new CubeDeformation(0.0F);
   final float growX;
   final float growY;
   final float growZ;

   public CubeDeformation(float growX, float growY, float growZ) {
      this.growX = growX;
      this.growY = growY;
      this.growZ = growZ;
   }

   public CubeDeformation(float grow) {
      this(grow, grow, grow);
   }
}
