// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory (host stub: only what gunscraft calls).
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}
