// Stand-in for Minecraft's net.minecraft.client.sounds.ChannelAccess (host stub: only what gunscraft calls).
package net.minecraft.client.sounds;

// Stand-in: no sound channels.
public class ChannelAccess {
    // scheduleTick: runs the queued channel work (there is none here)
    public void m_120127_() {
    }
}
