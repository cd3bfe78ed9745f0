/*
 * Mixin into PlayerRenderer that declares no members and changes nothing.
 */
package sheridan.gunscraft.mixin;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(PlayerRenderer.class)
public abstract class Debug1 {
}
