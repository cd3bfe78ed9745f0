// Stand-in for Minecraft's net.minecraft.network.chat.Component (host stub: only what gunscraft calls).
package net.minecraft.network.chat;

public interface Component {
    /** The text: literal text, or the translation of the key (the key itself when no language file has it), then the siblings. */
    String getString();

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    /** empty */
    static MutableComponent m_237119_() {
        return new MutableComponent("", null);
    }
}
