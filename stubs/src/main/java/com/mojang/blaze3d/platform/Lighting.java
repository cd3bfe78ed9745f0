// Stand-in for Minecraft's com.mojang.blaze3d.platform.Lighting (host stub: only what gunscraft calls).
package com.mojang.blaze3d.platform;

// Stand-in: the real methods set the shader light directions; nothing here is lit, so they do nothing.
public class Lighting {
    // setupForEntityInInventory
    public static void m_166384_() {
    }

    // setupFor3DItems
    public static void m_84931_() {
    }
}
