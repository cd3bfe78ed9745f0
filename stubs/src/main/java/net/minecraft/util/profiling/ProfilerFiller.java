// Stand-in for Minecraft's net.minecraft.util.profiling.ProfilerFiller (host stub: only what gunscraft calls).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
