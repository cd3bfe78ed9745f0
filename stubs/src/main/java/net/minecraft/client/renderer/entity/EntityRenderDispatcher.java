// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher (host stub: only what gunscraft calls).
package net.minecraft.client.renderer.entity;

// Stand-in: only the mixin target (EntityRenderDispatcherMixin); entities are not drawn by the stand-in.
public class EntityRenderDispatcher {
}
