// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.callback.CallbackInfo (host stub: only what gunscraft calls).
package org.spongepowered.asm.mixin.injection.callback;

/** Declaration only (no injector calls it in the stand-in); cancel() marks it cancelled. */
public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        if (!cancellable) {
            throw new IllegalStateException("The call " + name + " is not cancellable.");
        }
        cancelled = true;
    }
}
