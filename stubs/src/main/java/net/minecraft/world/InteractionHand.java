// Stand-in for Minecraft's net.minecraft.world.InteractionHand (host stub: only what gunscraft calls).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
