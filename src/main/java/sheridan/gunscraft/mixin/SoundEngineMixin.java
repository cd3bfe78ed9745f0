/*
 * Replaces part of SoundEngine.tick when ClientConfig.getUseBlockingShootTask() is false. Just
 * before tick would call tickNonPaused, it calls the shadowed m_120326_ and then m_120127_ on
 * f_120224_, each in its own try that prints a line on exception. It then cancels, so neither call
 * failing can break the tick. When the setting is true, tick runs unchanged.
 */
package sheridan.gunscraft.mixin;

import net.minecraft.client.sounds.ChannelAccess;
import net.minecraft.client.sounds.SoundEngine;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import sheridan.gunscraft.config.ClientConfig;

@Mixin(SoundEngine.class)
public abstract class SoundEngineMixin {

    @Shadow @Final private ChannelAccess f_120224_;

    @Shadow protected abstract void m_120326_();

    /**
     * The injection point is the call site of tickNonPaused inside tick, not the start of tick.
     */
    @Inject(method = "tick", cancellable = true, at = @At(value = "INVOKE", target = "Lnet/minecraft/client/sounds/SoundEngine;tickNonPaused()V"))
    private void onTick(CallbackInfo ci){
        // run the non-paused tick and channel tick guarded, then skip the rest of tick
        if(!ClientConfig.getUseBlockingShootTask()) {
            try {
                m_120326_();
            }catch (Exception e){
                System.out.println("Wow! o.O?");
            }
            try {
                f_120224_.m_120127_();
            }catch (Exception e){
                System.out.println("En? o.O?");
            }
            // Cancelling here skips the intercepted tickNonPaused call and everything after it in
            // tick, so that work is not run a second time.
            ci.cancel();
        }
    }

}
