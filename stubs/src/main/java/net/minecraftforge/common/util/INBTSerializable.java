// Stand-in for Forge's net.minecraftforge.common.util.INBTSerializable (host stub: only what gunscraft calls).
package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

public interface INBTSerializable<T extends Tag> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
