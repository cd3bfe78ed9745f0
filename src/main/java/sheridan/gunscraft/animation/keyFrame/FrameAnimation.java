/*
 * A client-only animation type whose SoundPoint pairs a tick with a sound name; playSound posts
 * that sound through SoundEvents.postSound with Minecraft's f_91074_ as the source and both float
 * arguments set to 1.
 */
package sheridan.gunscraft.animation.keyFrame;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.sounds.SoundEvents;

@OnlyIn(Dist.CLIENT)
public class FrameAnimation {

    @OnlyIn(Dist.CLIENT)
    public static class SoundPoint {
        /**
         * The tick is only stored here; nothing in this type compares it with an animation clock.
         */
        public final int tick;
        public final String sound;

        public SoundPoint(int tick, String sound) {
            this.tick = tick;
            this.sound = sound;
        }

        public void playSound() {
            SoundEvents.postSound(sound, Minecraft.m_91087_().f_91074_, 1f, 1f);
        }
    }
}
