// Stand-in for Minecraft's net.minecraft.data.DataGenerator (host stub: only what gunscraft calls).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    /** Forge: getPackOutput */
    public PackOutput getPackOutput() {
        return packOutput;
    }

    /** Forge: addProvider(run, provider): the provider runs only if {@code run} */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    /** run: every provider writes its files into the output folder */
    public void m_123917_() throws IOException {
        for (DataProvider provider : providers) {
            try {
                // Rewrites every file; Minecraft's run skips unchanged ones by hash.
                provider.m_213708_(CachedOutput.NO_CACHE).join();
            } catch (RuntimeException e) {
                throw new IOException("Data provider " + provider.m_6055_() + " failed", e);
            }
        }
    }
}
