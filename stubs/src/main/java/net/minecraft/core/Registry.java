// Stand-in for Minecraft's net.minecraft.core.Registry (host stub: only what gunscraft calls).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
    /** getHolderOrThrow */
    Holder.Reference<T> m_246971_(ResourceKey<T> key);
}
