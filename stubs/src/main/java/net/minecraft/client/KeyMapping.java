// Stand-in for Minecraft's net.minecraft.client.KeyMapping (host stub: only what gunscraft calls).
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new HashMap<>();
    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.m_84895_(keyCode);
        this.category = category;
        ALL.put(name, this);
    }

    // releaseAll
    public static void m_90847_() {
        for (KeyMapping keyMapping : ALL.values()) {
            keyMapping.m_90866_();
        }
    }

    // isDown
    public boolean m_90857_() {
        return this.isDown;
    }

    // consumeClick
    public boolean m_90859_() {
        if (this.clickCount == 0) {
            return false;
        }
        --this.clickCount;
        return true;
    }

    // release
    private void m_90866_() {
        this.clickCount = 0;
        this.m_7249_(false);
    }

    // setDown
    public void m_7249_(boolean down) {
        this.isDown = down;
    }

    /** Stand-in input: the key goes down, as a key press (or mouse button press) does: one click, held down. */
    public void press() {
        ++this.clickCount;
        this.m_7249_(true);
    }

    /** Stand-in input: the key goes up. */
    public void release() {
        this.m_7249_(false);
    }

    @Override
    public String toString() {
        return this.name + " (" + this.key + ", " + this.category + ")";
    }
}
