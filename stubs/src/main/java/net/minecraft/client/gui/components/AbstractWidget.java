// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractWidget (host stub: only what gunscraft calls).
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

// Stand-in: tooltips are kept (m_278622_) but not drawn; no click sound.
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    // width, height
    protected int f_93618_;
    protected int f_93619_;
    private int x;
    private int y;
    /**
     * The message is final in this stub and keeps the value given to the constructor, unlike
     * Minecraft's AbstractWidget, whose setMessage can replace it later.
     */
    private final Component message;
    // isHovered
    protected boolean f_93622_;
    // active, visible
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    private boolean focused;
    private Tooltip tooltip;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (this.f_93624_) {
            this.f_93622_ = mouseX >= this.m_252754_() && mouseY >= this.m_252907_() && mouseX < this.m_252754_() + this.f_93618_ && mouseY < this.m_252907_() + this.f_93619_;
            this.m_87963_(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    // renderWidget
    protected abstract void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    // renderTexture
    public void m_280322_(GuiGraphics guiGraphics, ResourceLocation texture, int x, int y, int uOffset, int vOffset, int yDiffTex, int width, int height, int textureWidth, int textureHeight) {
        int v = vOffset;
        if (!this.m_142518_()) {
            v = vOffset + yDiffTex * 2;
        } else if (this.m_274382_()) {
            v = vOffset + yDiffTex;
        }
        RenderSystem.enableDepthTest();
        guiGraphics.m_280163_(texture, x, y, (float) uOffset, (float) v, width, height, textureWidth, textureHeight);
    }

    // setTooltip
    public void m_257544_(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    // getTooltip
    public Tooltip m_278622_() {
        return this.tooltip;
    }

    // getMessage
    public Component m_6035_() {
        return this.message;
    }

    // onClick
    public void m_5716_(double mouseX, double mouseY) {
    }

    // onRelease
    public void m_7691_(double mouseX, double mouseY) {
    }

    // onDrag
    protected void m_7212_(double mouseX, double mouseY, double dragX, double dragY) {
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (this.f_93623_ && this.f_93624_) {
            if (this.m_7972_(button)) {
                if (this.m_93680_(mouseX, mouseY)) {
                    this.m_5716_(mouseX, mouseY);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (this.m_7972_(button)) {
            this.m_7691_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (this.m_7972_(button)) {
            this.m_7212_(mouseX, mouseY, dragX, dragY);
            return true;
        }
        return false;
    }

    // isValidClickButton
    protected boolean m_7972_(int button) {
        return button == 0;
    }

    // clicked
    protected boolean m_93680_(double mouseX, double mouseY) {
        return this.f_93623_ && this.f_93624_ && mouseX >= (double) this.m_252754_() && mouseY >= (double) this.m_252907_()
                && mouseX < (double) (this.m_252754_() + this.f_93618_) && mouseY < (double) (this.m_252907_() + this.f_93619_);
    }

    // isHoveredOrFocused
    public boolean m_274382_() {
        return this.f_93622_ || this.focused;
    }

    // isActive
    public boolean m_142518_() {
        return this.f_93624_ && this.f_93623_;
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return this.f_93623_ && this.f_93624_ && mouseX >= (double) this.m_252754_() && mouseY >= (double) this.m_252907_()
                && mouseX < (double) (this.m_252754_() + this.f_93618_) && mouseY < (double) (this.m_252907_() + this.f_93619_);
    }

    @Override
    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean m_93696_() {
        return this.focused;
    }

    // getX
    public int m_252754_() {
        return this.x;
    }

    // getY
    public int m_252907_() {
        return this.y;
    }

    // setX
    public void m_252865_(int x) {
        this.x = x;
    }

    // setY
    public void m_253211_(int y) {
        this.y = y;
    }

    // setPosition
    public void m_264152_(int x, int y) {
        this.m_252865_(x);
        this.m_253211_(y);
    }
}
