/*
 * Client-only holder of one root PartDefinition, built once per instance from an empty
 * ImmutableList and the PartPose.f_171404_ pose and handed out by getRoot.
 */
package sheridan.gunscraft.model.modelPartCopy;

import com.google.common.collect.ImmutableList;

import net.minecraft.client.model.geom.PartPose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MeshDefinition {
   private final PartDefinition root = new PartDefinition(ImmutableList.of(), PartPose.f_171404_);

   public PartDefinition getRoot() {
      return this.root;
   }
}
