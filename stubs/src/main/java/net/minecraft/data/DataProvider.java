// Stand-in for Minecraft's net.minecraft.data.DataProvider (host stub: only what gunscraft calls).
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.common.hash.HashingOutputStream;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.Streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    /** run */
    CompletableFuture<?> m_213708_(CachedOutput output);

    /** getName */
    String m_6055_();

    /** saveStable: the json with sorted keys and two-space indent */
    static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            HashingOutputStream hashing = new HashingOutputStream(Hashing.sha1(), bytes);
            JsonWriter writer = new JsonWriter(new OutputStreamWriter(hashing, StandardCharsets.UTF_8));
            writer.setSerializeNulls(false);
            writer.setIndent("  ");
            // Sorts keys purely by name; Minecraft's saveStable puts type and parent ahead of the
            // other keys.
            Streams.write(sorted(json), writer);
            writer.close();
            output.m_213871_(path, bytes.toByteArray(), hashing.hash());
            // Runs synchronously here, and an IOException fails the future; Minecraft writes on a
            // background executor and only logs the error.
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonObject()) {
            JsonObject out = new JsonObject();
            Map<String, JsonElement> keys = new TreeMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> keys.put(e.getKey(), e.getValue()));
            keys.forEach((k, v) -> out.add(k, sorted(v)));
            return out;
        }
        if (json.isJsonArray()) {
            JsonArray out = new JsonArray();
            json.getAsJsonArray().forEach(e -> out.add(sorted(e)));
            return out;
        }
        return json;
    }
}
