// Stand-in for Forge's net.minecraftforge.eventbus.api.EventPriority (host stub: only what gunscraft calls).
package net.minecraftforge.eventbus.api;

/** In calling order. */
public enum EventPriority {
    HIGHEST,
    NORMAL
}
