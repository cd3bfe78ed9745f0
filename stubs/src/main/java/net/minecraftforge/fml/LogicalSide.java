// Stand-in for Forge's net.minecraftforge.fml.LogicalSide (host stub: only what gunscraft calls).
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT,
    SERVER;

    public boolean isServer() {
        return this == SERVER;
    }

    public boolean isClient() {
        return this == CLIENT;
    }
}
