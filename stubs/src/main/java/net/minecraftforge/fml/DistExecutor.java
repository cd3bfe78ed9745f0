// Stand-in for Forge's net.minecraftforge.fml.DistExecutor (host stub: only what gunscraft calls).
package net.minecraftforge.fml;

import net.minecraftforge.api.distmarker.Dist;

import java.util.function.Supplier;

/** The stand-in runs single-player: the current dist is always CLIENT. */
public class DistExecutor {
    private static final Dist DIST = Dist.CLIENT;

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == DIST) {
            toRun.get().run();
        }
    }
}
