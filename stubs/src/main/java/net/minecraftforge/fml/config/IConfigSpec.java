// Stand-in for Forge's net.minecraftforge.fml.config.IConfigSpec (host stub: only what gunscraft calls).
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}
