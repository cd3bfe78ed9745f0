// Stand-in for Minecraft's net.minecraft.client.gui.components.Renderable (host stub: only what gunscraft calls).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public interface Renderable {
    // render
    void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
}
