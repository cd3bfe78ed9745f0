// Stand-in for Minecraft's com.mojang.blaze3d.platform.GlStateManager (host stub: only what gunscraft calls).
package com.mojang.blaze3d.platform;

// Stand-in: the stencil state is GL state of draws that are only recorded here, so these do nothing.
public class GlStateManager {
    public static void _stencilFunc(int func, int ref, int mask) {
    }

    public static void _stencilMask(int mask) {
    }

    public static void _stencilOp(int sFail, int dpFail, int dpPass) {
    }
}
