// Stand-in for Minecraft's net.minecraft.util.GsonHelper (host stub: only what gunscraft calls).
package net.minecraft.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class GsonHelper {
    /** fromJson(gson, reader, type): strict parse; null or empty data is an error */
    public static <T> T m_13776_(Gson gson, Reader reader, Class<T> type) {
        try {
            JsonReader jsonReader = new JsonReader(reader);
            jsonReader.setLenient(false);
            T value = gson.getAdapter(type).read(jsonReader);
            if (value == null) {
                throw new JsonParseException("JSON data was null or empty");
            }
            return value;
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }
}
