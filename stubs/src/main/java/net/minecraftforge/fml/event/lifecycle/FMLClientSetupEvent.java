// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (host stub: only what gunscraft calls).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
