// Stand-in for Forge's net.minecraftforge.client.gui.overlay.NamedGuiOverlay (host stub: only what gunscraft calls).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

// Stand-in: only the overlay's id (the real record also holds the overlay's renderer).
public record NamedGuiOverlay(ResourceLocation id) {
}
