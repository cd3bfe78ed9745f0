// Stand-in for Minecraft's com.mojang.blaze3d.platform.InputConstants (host stub: only what gunscraft calls).
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    public static final int KEY_S = 83;
    public static final int KEY_W = 87;

    public static final class Key {
        private final String name;

        Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public enum Type {
        KEYSYM("key.keyboard"),
        SCANCODE("scancode"),
        MOUSE("key.mouse");

        private final String defaultPrefix;
        private final Map<Integer, Key> map = new HashMap<>();

        Type(String defaultPrefix) {
            this.defaultPrefix = defaultPrefix;
        }

        // getOrCreate
        public Key m_84895_(int keyCode) {
            // Every key is named from its raw code; Minecraft pre-registers names such as
            // `key.keyboard.w`.
            return this.map.computeIfAbsent(keyCode, code -> new Key(this.defaultPrefix + "." + code));
        }
    }
}
