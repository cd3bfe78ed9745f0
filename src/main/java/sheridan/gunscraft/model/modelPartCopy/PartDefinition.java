/*
 * Describes one node of a model tree: its cubes, its pose, and its named children kept in
 * insertion order. bake walks the tree depth first and turns each child, then the node's own
 * cubes, into a ModelPart that keeps the same child names.
 */
package sheridan.gunscraft.model.modelPartCopy;

import com.google.common.collect.ImmutableList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.PartPose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PartDefinition {
   private final List<CubeDefinition> cubes;
   private final PartPose partPose;
   private final Map<String, PartDefinition> children = new LinkedHashMap<>();

   PartDefinition(List<CubeDefinition> cubes, PartPose partPose) {
      this.cubes = cubes;
      this.partPose = partPose;
   }

   /**
    * Replacing an existing name keeps the old child's own children but drops its cubes and pose;
    * in the insertion-ordered map the name keeps its original position.
    */
   public PartDefinition addOrReplaceChild(String name, CubeListBuilder builder, PartPose partPose) {
      PartDefinition partdefinition = new PartDefinition(builder.getCubes(), partPose);
      PartDefinition old = this.children.put(name, partdefinition);
      if (old != null) {
         partdefinition.children.putAll(old.children);
      }
      return partdefinition;
   }

   public ModelPart bake(int xTexSize, int yTexSize) {
      Map<String, ModelPart> baked = new LinkedHashMap<>();
      for (Map.Entry<String, PartDefinition> entry : this.children.entrySet()) {
         baked.put(entry.getKey(), entry.getValue().bake(xTexSize, yTexSize));
      }
      ImmutableList.Builder<ModelPart.Cube> cubes = ImmutableList.builder();
      for (CubeDefinition cube : this.cubes) {
         cubes.add(cube.bake(xTexSize, yTexSize));
      }
      ModelPart modelpart = new ModelPart(cubes.build(), baked);
      // Stores the pose as the initial pose and also applies it as the current one.
      modelpart.setInitialPose(this.partPose);
      modelpart.loadPose(this.partPose);
      return modelpart;
   }
}
