// Stand-in for Minecraft's net.minecraft.client.renderer.entity.NoopRenderer (host stub: only what gunscraft calls).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class NoopRenderer<T extends Entity> extends EntityRenderer<T> {
    public NoopRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
