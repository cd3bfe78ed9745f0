// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (host stub: only what gunscraft calls).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

import java.util.concurrent.CompletableFuture;

/** Stand-in: work enqueued here runs right away on the calling (main) thread. */
public class ParallelDispatchEvent extends Event implements IModBusEvent {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
