// Stand-in for Minecraft's net.minecraft.server.packs.resources.IoSupplier (host stub: only what gunscraft calls).
package net.minecraft.server.packs.resources;

import java.io.IOException;

@FunctionalInterface
public interface IoSupplier<T> {
    /** get */
    T m_247737_() throws IOException;
}
