// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.callback.CallbackInfo (host stub: only what gunscraft calls).
package org.spongepowered.asm.mixin.injection.callback;

/** Declaration only: no injector runs in the stand-in. */
public class CallbackInfo {
    public void cancel() {
    }
}
