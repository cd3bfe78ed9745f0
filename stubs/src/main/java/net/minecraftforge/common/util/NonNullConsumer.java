// Stand-in for Forge's net.minecraftforge.common.util.NonNullConsumer (host stub: only what gunscraft calls).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
