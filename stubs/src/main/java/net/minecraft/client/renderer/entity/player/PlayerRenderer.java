// Stand-in for Minecraft's net.minecraft.client.renderer.entity.player.PlayerRenderer (host stub: only what gunscraft calls).
package net.minecraft.client.renderer.entity.player;

// Stand-in: only the mixin target (Debug1); players are not drawn by the stand-in.
public class PlayerRenderer {
}
