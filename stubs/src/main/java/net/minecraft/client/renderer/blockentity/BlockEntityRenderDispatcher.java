// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (host stub: only what gunscraft calls).
package net.minecraft.client.renderer.blockentity;

// Stand-in: block entities are not drawn; only passed to the item renderer's constructor.
public class BlockEntityRenderDispatcher {
}
