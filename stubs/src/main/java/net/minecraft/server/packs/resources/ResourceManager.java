// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager (host stub: only what gunscraft calls).
package net.minecraft.server.packs.resources;

import net.minecraft.resources.ResourceLocation;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public interface ResourceManager {
    /** getResource: the top-most pack's resource */
    Optional<Resource> m_213713_(ResourceLocation location);

    /** listResources: resources under a folder ("namespace:folder/...") whose location passes the filter; top-most pack wins */
    Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter);
}
