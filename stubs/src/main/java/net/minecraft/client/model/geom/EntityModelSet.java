// Stand-in for Minecraft's net.minecraft.client.model.geom.EntityModelSet (host stub: only what gunscraft calls).
package net.minecraft.client.model.geom;

// Stand-in: no baked vanilla layers; only passed to the item renderer's constructor.
public class EntityModelSet {
}
