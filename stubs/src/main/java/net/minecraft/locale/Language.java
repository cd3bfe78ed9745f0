// Stand-in for Minecraft's net.minecraft.locale.Language (host stub: only what gunscraft calls).
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import net.minecraftforge.fml.loading.ResourceScanner;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/** Stand-in: the en_us table of every assets/<namespace>/lang/en_us.json on the classpath. */
public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    /** getInstance */
    public static synchronized Language m_128107_() {
        if (instance == null) {
            instance = new Language();
            instance.load();
        }
        return instance;
    }

    private void load() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                for (String ns : ResourceScanner.children(root)) {
                    readInto(new URL(root + "/" + ns + "/lang/en_us.json"));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void readInto(URL url) {
        try (InputStream in = url.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = new Gson().fromJson(reader, JsonObject.class);
            // Values are stored as written here; Minecraft's loader also rewrites unsupported
            // format specifiers such as %d into %s.
            json.entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException ignored) {
            // no language file in this namespace
        }
    }

    /** getOrDefault */
    public String m_6834_(String key) {
        return table.getOrDefault(key, key);
    }
}
