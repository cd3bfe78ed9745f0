// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent (host stub: only what gunscraft calls).
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String literal;
    private final String translationKey;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String literal, String translationKey) {
        this.literal = literal;
        this.translationKey = translationKey;
    }

    /** append(String) */
    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    /** append(Component) */
    public MutableComponent m_7220_(Component component) {
        siblings.add(component);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : Language.m_128107_().m_6834_(translationKey));
        for (Component c : siblings) {
            sb.append(c.getString());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // Returns the plain text here, whereas Minecraft's toString gives a debug form naming
        // contents, siblings and style.
        return getString();
    }
}
