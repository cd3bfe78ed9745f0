// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider (host stub: only what gunscraft calls).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    // create
    EntityRenderer<T> m_174009_(Context context);

    // Stand-in: the context carries nothing (no model set, item renderer or font needed by the renderers made here).
    class Context {
    }
}
