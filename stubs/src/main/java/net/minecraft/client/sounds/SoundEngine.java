// Stand-in for Minecraft's net.minecraft.client.sounds.SoundEngine (host stub: only what gunscraft calls).
package net.minecraft.client.sounds;

// Stand-in: only the mixin target (SoundEngineMixin); no sound is played (sounds are recorded by the levels).
public class SoundEngine {
    // channelAccess
    private final ChannelAccess f_120224_ = new ChannelAccess();

    // tickNonPaused
    private void m_120326_() {
    }
}
