// Stand-in for Forge's net.minecraftforge.common.util.NonNullSupplier (host stub: only what gunscraft calls).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
