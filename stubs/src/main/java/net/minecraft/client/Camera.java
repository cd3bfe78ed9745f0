// Stand-in for Minecraft's net.minecraft.client.Camera (host stub: only what gunscraft calls).
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

// Stand-in: the camera only follows its entity (no position smoothing, no third person).
public class Camera {
    private Entity entity;

    // setup (stand-in: the entity the camera looks from)
    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    // getEntity
    public Entity m_90592_() {
        return this.entity;
    }
}
