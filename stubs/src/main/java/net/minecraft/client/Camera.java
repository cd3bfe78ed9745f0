// Stand-in for Minecraft's net.minecraft.client.Camera (host stub: only what gunscraft calls).
package net.minecraft.client;

// Stand-in: only passed to the viewport events (the level is not drawn, so the camera holds nothing).
public class Camera {
}
