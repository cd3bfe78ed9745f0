package sheridan.gunscraft.render;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// only the last parameter of the deprecated IGunModelRenderer.render overload
@OnlyIn(Dist.CLIENT)
public class TransformData {
}
