package sheridan.gunscraft.render;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Per-gun display transforms (kept for the deprecated IGunModelRenderer overload, which takes it as its last parameter).
 */
@OnlyIn(Dist.CLIENT)
public class TransformData {
}
