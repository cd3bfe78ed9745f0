// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen (host stub: only what gunscraft calls).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen extends AbstractContainerEventHandler implements Renderable {
    // title
    protected final Component f_96539_;
    private final List<GuiEventListener> children = new ArrayList<>();
    // renderables
    public final List<Renderable> f_169369_ = new ArrayList<>();
    // minecraft, width, height, font
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : this.f_169369_) {
            renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only Escape is handled here; Minecraft also moves focus with Tab and the arrow keys
        // before passing the key on.
        if (keyCode == 256 && this.m_6913_()) {
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    // shouldCloseOnEsc
    public boolean m_6913_() {
        return true;
    }

    // onClose
    public void m_7379_() {
        this.f_96541_.m_91152_(null);
    }

    // addWidget
    protected <T extends GuiEventListener> T m_7787_(T listener) {
        this.children.add(listener);
        return listener;
    }

    @Override
    public List<? extends GuiEventListener> m_6702_() {
        return this.children;
    }

    // init(Minecraft, width, height): called by setScreen
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.m_7856_();
    }

    // init
    protected void m_7856_() {
    }

    // tick
    public void m_86600_() {
    }

    // removed
    public void m_7861_() {
    }

    // isPauseScreen
    public boolean m_7043_() {
        return true;
    }

    // renderBackground: the dark gradient over the world
    public void m_280273_(GuiGraphics guiGraphics) {
        // Minecraft draws this gradient only while a world is loaded and a dirt background
        // otherwise; this stub always draws the gradient.
        guiGraphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, -1072689136, -804253680);
    }
}
