/*
 * Client-only pair of texture width and height, fixed at construction and readable by other
 * classes in this package.
 */
package sheridan.gunscraft.model.modelPartCopy;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MaterialDefinition {
   final  int xTexSize;
   final  int yTexSize;

   public MaterialDefinition(int xTexSize, int yTexSize) {
      this.xTexSize = xTexSize;
      this.yTexSize = yTexSize;
   }

}
