// Stand-in for Forge's net.minecraftforge.common.MinecraftForge (host stub: only what gunscraft calls).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus();
}
