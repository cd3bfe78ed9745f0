// Stand-in for Minecraft's net.minecraft.core.RegistryAccess (host stub: only what gunscraft calls).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.RegistryManager;

/** Stand-in: every registry lives in RegistryManager.ACTIVE (one set shared by both sides). */
public interface RegistryAccess {
    RegistryAccess ACTIVE = new RegistryAccess() {
    };

    /** registryOrThrow */
    @SuppressWarnings("unchecked")
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<E> registry = (Registry<E>) RegistryManager.ACTIVE.getRegistry((ResourceKey<Registry<Object>>) (ResourceKey<?>) key);
        if (registry == null) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return registry;
    }
}
