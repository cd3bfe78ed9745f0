// Stand-in for Minecraft's net.minecraft.core.HolderLookup (host stub: only what gunscraft calls).
package net.minecraft.core;

public interface HolderLookup {
    /** Stand-in: the registries' lookup; the stand-in keeps all registries in RegistryManager, so it carries nothing. */
    interface Provider {
    }
}
