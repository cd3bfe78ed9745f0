// Stand-in for Minecraft's net.minecraft.sounds.SoundSource (host stub: only what gunscraft calls).
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
