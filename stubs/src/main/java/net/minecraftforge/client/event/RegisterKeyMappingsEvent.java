// Stand-in for Forge's net.minecraftforge.client.event.RegisterKeyMappingsEvent (host stub: only what gunscraft calls).
package net.minecraftforge.client.event;

import java.util.Arrays;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    private final Options options;

    public RegisterKeyMappingsEvent(Options options) {
        this.options = options;
    }

    /** Stand-in constructor for the host: the options of the client (Minecraft.m_91087_().f_91066_). */
    public RegisterKeyMappingsEvent() {
        this(Minecraft.m_91087_().f_91066_);
    }

    public void register(KeyMapping key) {
        this.options.f_92059_ = Arrays.copyOf(this.options.f_92059_, this.options.f_92059_.length + 1);
        this.options.f_92059_[this.options.f_92059_.length - 1] = key;
    }
}
