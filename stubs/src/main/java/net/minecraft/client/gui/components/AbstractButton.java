// Stand-in for Minecraft's net.minecraft.client.gui.components.AbstractButton (host stub: only what gunscraft calls).
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    // onPress
    public abstract void m_5691_();

    // renderWidget: the label centred on the button (the button sprite is not drawn by the stand-in)
    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        String text = this.m_6035_().getString();
        int width = Minecraft.m_91087_().f_91062_.m_92895_(text);
        // A label wider than the button is drawn centred and unclipped here, whereas Minecraft
        // scrolls it inside the button.
        guiGraphics.drawString(Minecraft.m_91087_().f_91062_, text, (float) (this.m_252754_() + (this.f_93618_ - width) / 2), (float) (this.m_252907_() + (this.f_93619_ - 8) / 2),
                this.f_93623_ ? 0xFFFFFF : 0xA0A0A0, true);
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        this.m_5691_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (this.f_93623_ && this.f_93624_) {
            if (keyCode == 257 || keyCode == 32 || keyCode == 335) {
                this.m_5691_();
                return true;
            }
        }
        return false;
    }
}
