// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot (host stub: only what gunscraft calls).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND,
    OFFHAND
}
