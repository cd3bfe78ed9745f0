// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig (host stub: only what gunscraft calls).
package net.minecraftforge.fml.config;

public class ModConfig {
    private final Type type;
    private final IConfigSpec<?> spec;
    private final String fileName;

    public ModConfig(Type type, IConfigSpec<?> spec, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
    }

    public Type getType() {
        return type;
    }

    public IConfigSpec<?> getSpec() {
        return spec;
    }

    public String getFileName() {
        return fileName;
    }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }
}
