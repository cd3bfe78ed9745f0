// Stand-in for Forge's net.minecraftforge.fml.ModList (host stub: only what gunscraft calls).
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in: the ids of the mods ModLoader loaded. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> modIds = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    /**
     * Only ids passed to add count here. Forge also reports forge and minecraft as loaded.
     */
    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }

    /** Stand-in: ModLoader adds the mod it loads. */
    public void add(String modId) {
        modIds.add(modId);
    }
}
