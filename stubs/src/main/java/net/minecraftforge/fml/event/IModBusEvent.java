// Stand-in for Forge's net.minecraftforge.fml.event.IModBusEvent (host stub: only what gunscraft calls).
package net.minecraftforge.fml.event;

/** Marker for events fired on the mod event bus. */
public interface IModBusEvent {
}
