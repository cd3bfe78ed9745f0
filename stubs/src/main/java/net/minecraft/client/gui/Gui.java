// Stand-in for Minecraft's net.minecraft.client.gui.Gui (host stub: only what gunscraft calls).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

// Stand-in for the HUD as Forge's ForgeGui draws it: each vanilla overlay in order fires RenderGuiOverlayEvent.Pre
// (cancelled: skipped), is drawn, then fires RenderGuiOverlayEvent.Post. Of the vanilla overlays only the crosshair
// draws something here (its icon blit); the others draw nothing.
public class Gui {
    protected static final ResourceLocation GUI_ICONS_LOCATION = new ResourceLocation("textures/gui/icons.png");
    protected final Minecraft f_92986_;

    public Gui(Minecraft minecraft) {
        this.f_92986_ = minecraft;
    }

    // render
    public void m_280421_(GuiGraphics guiGraphics, float partialTick) {
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(this.f_92986_.m_91268_(), guiGraphics, partialTick, overlay.type()))) {
                continue;
            }
            if (overlay == VanillaGuiOverlay.CROSSHAIR) {
                this.renderCrosshair(guiGraphics);
            }
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(this.f_92986_.m_91268_(), guiGraphics, partialTick, overlay.type()));
        }
    }

    private void renderCrosshair(GuiGraphics guiGraphics) {
        int width = guiGraphics.m_280182_();
        int height = guiGraphics.m_280206_();
        guiGraphics.m_280218_(GUI_ICONS_LOCATION, (width - 15) / 2, (height - 15) / 2, 0, 0, 15, 15);
    }
}
