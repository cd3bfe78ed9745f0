// Stand-in for Minecraft's net.minecraft.server.packs.resources.PreparableReloadListener (host stub: only what gunscraft calls).
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.ProfilerFiller;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * Unlike Minecraft's interface, this stub declares no getName default method.
 */
public interface PreparableReloadListener {
    /** reload */
    CompletableFuture<Void> m_5540_(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller preparationsProfiler,
                                    ProfilerFiller reloadProfiler, Executor backgroundExecutor, Executor gameExecutor);

    interface PreparationBarrier {
        /** wait */
        <T> CompletableFuture<T> m_6769_(T value);
    }
}
