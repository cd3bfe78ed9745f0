// Stand-in for Minecraft's net.minecraft.server.packs.resources.MultiPackResourceManager (host stub: only what gunscraft calls).
package net.minecraft.server.packs.resources;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.ResourceScanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Stand-in resource manager over pack roots in order (later packs win). A root is a folder URL holding
 * {@code <namespace>/<path>} (e.g. the classpath's {@code data/} folders, or {@code <pack>/data}).
 */
public class MultiPackResourceManager implements ResourceManager {
    private final List<URL> packs = new ArrayList<>();

    /** Stand-in: the {@code type} folder ("data" or "assets") of every classpath entry, then of each pack folder. */
    public MultiPackResourceManager(String type, ClassLoader loader, List<Path> packFolders) {
        // Minecraft builds this manager from a PackType and PackResources list; this stub collects
        // raw folder URLs, classpath entries first so later pack folders override them.
        try {
            for (URL url : Collections.list(loader.getResources(type))) {
                packs.add(url);
            }
            for (Path folder : packFolders) {
                packs.add(folder.resolve(type).toUri().toURL());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static URL child(URL root, String relative) {
        try {
            String base = root.toString();
            return new URL(base.endsWith("/") ? base + relative : base + "/" + relative);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static boolean exists(URL url) {
        try (InputStream in = url.openStream()) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static Resource resource(URL url) {
        return new Resource(url::openStream);
    }

    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) {
        for (int i = packs.size() - 1; i >= 0; --i) {
            URL pack = packs.get(i);
            String file = location.m_135827_() + "/" + location.m_135815_();
            URL url = child(pack, file);
            if (exists(url)) {
                return Optional.of(resource(url));
            }
        }
        return Optional.empty();
    }

    @Override
    public Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> map = new TreeMap<>();
        for (URL pack : packs) {
            for (String namespace : ResourceScanner.children(pack)) {
                for (String file : ResourceScanner.files(child(pack, namespace + "/" + path))) {
                    ResourceLocation location = new ResourceLocation(namespace, path + "/" + file);
                    if (filter.test(location)) {
                        map.put(location, resource(child(pack, namespace + "/" + path + "/" + file)));
                    }
                }
            }
        }
        return map;
    }
}
