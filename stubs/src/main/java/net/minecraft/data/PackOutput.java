// Stand-in for Minecraft's net.minecraft.data.PackOutput (host stub: only what gunscraft calls).
package net.minecraft.data;

import net.minecraft.resources.ResourceLocation;

import java.nio.file.Path;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    /** getOutputFolder */
    public Path m_245114_() {
        return outputFolder;
    }

    /** createPathProvider */
    public PathProvider m_245269_(Target target, String kind) {
        return new PathProvider(this, target, kind);
    }

    public enum Target {
        /**
         * Only the data-pack target exists here; Minecraft also has resource-pack and reports
         * targets.
         */
        DATA_PACK("data");

        final String directory;

        Target(String directory) {
            this.directory = directory;
        }
    }

    public static class PathProvider {
        private final Path root;
        private final String kind;

        PathProvider(PackOutput output, Target target, String kind) {
            this.root = output.m_245114_().resolve(target.directory);
            this.kind = kind;
        }

        /** json: <root>/<namespace>/<kind>/<path>.json */
        public Path m_245731_(ResourceLocation location) {
            return root.resolve(location.m_135827_()).resolve(kind).resolve(location.m_135815_() + ".json");
        }
    }
}
