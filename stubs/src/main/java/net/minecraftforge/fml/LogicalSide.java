// Stand-in for Forge's net.minecraftforge.fml.LogicalSide (host stub: only what gunscraft calls).
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT,
    SERVER
}
