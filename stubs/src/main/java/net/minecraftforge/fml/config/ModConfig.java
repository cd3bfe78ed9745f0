// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig (host stub: only what gunscraft calls).
package net.minecraftforge.fml.config;

public class ModConfig {
    private final IConfigSpec<?> spec;

    public ModConfig(IConfigSpec<?> spec) {
        this.spec = spec;
    }

    public IConfigSpec<?> getSpec() {
        return spec;
    }

    public enum Type {
        COMMON,
        CLIENT
    }
}
