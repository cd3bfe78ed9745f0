// Stand-in for Minecraft's net.minecraft.client.gui.components.EditBox (host stub: only what gunscraft calls).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget implements Renderable {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int frame;
    private boolean bordered = true;
    private boolean isEditable = true;
    private int cursorPos;
    private int highlightPos;
    private int textColor = 14737632;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    // tick
    public void m_94120_() {
        ++this.frame;
    }

    // setValue
    public void m_94144_(String text) {
        this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
        this.cursorPos = this.value.length();
        this.highlightPos = this.cursorPos;
    }

    // getValue
    public String m_94155_() {
        return this.value;
    }

    // insertText: replaces the selection, cut to the max length
    public void m_94164_(String text) {
        // Unlike Minecraft, which strips disallowed characters and checks the box's filter before
        // accepting the new text, this stub inserts the text as given.
        int start = Math.min(this.cursorPos, this.highlightPos);
        int end = Math.max(this.cursorPos, this.highlightPos);
        int room = this.maxLength - this.value.length() + (end - start);
        String inserted = text.length() > room ? text.substring(0, Math.max(0, room)) : text;
        this.value = this.value.substring(0, start) + inserted + this.value.substring(end);
        this.cursorPos = start + inserted.length();
        this.highlightPos = this.cursorPos;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!this.m_94204_()) {
            return false;
        } else if (codePoint != 167 && codePoint >= ' ' && codePoint != 127) {
            if (this.isEditable) {
                this.m_94164_(Character.toString(codePoint));
            }
            return true;
        }
        return false;
    }

    // canConsumeInput
    public boolean m_94204_() {
        return this.m_94213_() && this.m_93696_() && this.isEditable;
    }

    // renderWidget: border and background when bordered, then the text
    @Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (this.m_94213_()) {
            if (this.bordered) {
                int color = this.m_93696_() ? -1 : -6250336;
                guiGraphics.m_280509_(this.m_252754_() - 1, this.m_252907_() - 1, this.m_252754_() + this.f_93618_ + 1, this.m_252907_() + this.f_93619_ + 1, color);
                guiGraphics.m_280509_(this.m_252754_(), this.m_252907_(), this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_, -16777216);
            }
            int x = this.bordered ? this.m_252754_() + 4 : this.m_252754_();
            int y = this.bordered ? this.m_252907_() + (this.f_93619_ - 8) / 2 : this.m_252907_();
            // Unlike Minecraft, the whole value is drawn with no cursor, selection or horizontal
            // scroll, and the frame counter that drives Minecraft's cursor blink is never read
            // here.
            guiGraphics.drawString(this.font, this.value, (float) x, (float) y, this.isEditable ? this.textColor : 7368816, true);
        }
    }

    // setMaxLength
    public void m_94199_(int length) {
        this.maxLength = length;
        if (this.value.length() > length) {
            this.value = this.value.substring(0, length);
        }
    }

    // setBordered
    public void m_94182_(boolean bordered) {
        this.bordered = bordered;
    }

    // setTextColor
    public void m_94202_(int color) {
        this.textColor = color;
    }

    // setVisible
    public void m_94194_(boolean visible) {
        this.f_93624_ = visible;
    }

    // isVisible
    public boolean m_94213_() {
        return this.f_93624_;
    }
}
