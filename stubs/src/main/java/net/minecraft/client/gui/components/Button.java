// Stand-in for Minecraft's net.minecraft.client.gui.components.Button (host stub: only what gunscraft calls).
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Button extends AbstractButton {
    protected static final CreateNarration DEFAULT_NARRATION = Supplier::get;
    protected final OnPress onPress;
    protected final CreateNarration createNarration;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration createNarration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        // Stored but never called in this stub, whereas Minecraft uses it to build the button's
        // narration.
        this.createNarration = createNarration;
    }

    @Override
    public void m_5691_() {
        this.onPress.m_93750_(this);
    }

    public interface OnPress {
        // onPress
        void m_93750_(Button button);
    }

    public interface CreateNarration {
        // createNarrationMessage
        MutableComponent m_253229_(Supplier<MutableComponent> defaultNarration);
    }
}
