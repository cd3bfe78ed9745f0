/*
 * Declares one client-only constant, a texture location in the gunscraft namespace that callers
 * can use as a default scope background.
 */
package sheridan.gunscraft.model.attachments.scopes.scopeX4;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelScopeX4 {
    public static final ResourceLocation DEFAULT_BACKGROUND = new ResourceLocation("gunscraft", "textures/attachments/scope/default_background.png");
}
