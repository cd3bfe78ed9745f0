// Stand-in for Forge's net.minecraftforge.api.distmarker.Dist (host stub: only what gunscraft calls).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
