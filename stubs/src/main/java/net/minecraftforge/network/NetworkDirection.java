// Stand-in for Forge's net.minecraftforge.network.NetworkDirection (host stub: only what gunscraft calls).
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER,
    PLAY_TO_CLIENT
}
