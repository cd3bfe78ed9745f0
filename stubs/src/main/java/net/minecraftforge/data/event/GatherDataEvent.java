// Stand-in for Forge's net.minecraftforge.data.event.GatherDataEvent (host stub: only what gunscraft calls).
package net.minecraftforge.data.event;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

import java.util.concurrent.CompletableFuture;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final DataGenerator generator;
    private final boolean server;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;

    /**
     * Forge also needs the mod container, generator config and file helper; here only these three
     * values.
     */
    public GatherDataEvent(DataGenerator generator, boolean server, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.generator = generator;
        this.server = server;
        this.lookupProvider = lookupProvider;
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public boolean includeServer() {
        return server;
    }

    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        return lookupProvider;
    }
}
