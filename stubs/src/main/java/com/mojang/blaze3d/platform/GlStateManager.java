// Stand-in for Minecraft's com.mojang.blaze3d.platform.GlStateManager (host stub: only what gunscraft calls).
package com.mojang.blaze3d.platform;

// Stand-in: no GL calls; the stencil state the mod sets is only kept (stencilFunc(), stencilMask(), stencilOp()).
public class GlStateManager {
    private static final int[] stencilFunc = new int[3];
    private static int stencilMask = 0xFF;
    private static final int[] stencilOp = new int[3];

    public static void _stencilFunc(int func, int ref, int mask) {
        stencilFunc[0] = func;
        stencilFunc[1] = ref;
        stencilFunc[2] = mask;
    }

    public static void _stencilMask(int mask) {
        stencilMask = mask;
    }

    public static void _stencilOp(int sFail, int dpFail, int dpPass) {
        stencilOp[0] = sFail;
        stencilOp[1] = dpFail;
        stencilOp[2] = dpPass;
    }

    /** Stand-in read-back: {func, ref, mask}. */
    public static int[] stencilFunc() {
        return stencilFunc.clone();
    }

    /** Stand-in read-back. */
    public static int stencilMask() {
        return stencilMask;
    }

    /** Stand-in read-back: {sFail, dpFail, dpPass}. */
    public static int[] stencilOp() {
        return stencilOp.clone();
    }
}
