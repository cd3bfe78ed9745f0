// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderer (host stub: only what gunscraft calls).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

// Stand-in: entities are not drawn; a renderer only exists.
public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }
}
