/*
 * Pairs a mesh with its texture size. bakeRoot turns the mesh root into a ModelPart tree and
 * passes that texture size down to every part as it bakes.
 */
package sheridan.gunscraft.model.modelPartCopy;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LayerDefinition {
   private final MeshDefinition mesh;
   private final MaterialDefinition material;

   private LayerDefinition(MeshDefinition mesh, MaterialDefinition material) {
      this.mesh = mesh;
      this.material = material;
   }

   public ModelPart bakeRoot() {
      return this.mesh.getRoot().bake(this.material.xTexSize, this.material.yTexSize);
   }

   public static LayerDefinition create(MeshDefinition mesh, int xTexSize, int yTexSize) {
      return new LayerDefinition(mesh, new MaterialDefinition(xTexSize, yTexSize));
   }
}
