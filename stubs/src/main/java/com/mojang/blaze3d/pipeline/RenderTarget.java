// Stand-in for Minecraft's com.mojang.blaze3d.pipeline.RenderTarget (host stub: only what gunscraft calls).
package com.mojang.blaze3d.pipeline;

// Stand-in: no framebuffer; only its size and whether Forge's stencil was asked for.
public abstract class RenderTarget {
    public int f_83915_;
    public int f_83916_;
    private boolean stencilEnabled = false;

    public RenderTarget(boolean useDepth) {
    }

    // Forge: isStencilEnabled
    public boolean isStencilEnabled() {
        return this.stencilEnabled;
    }

    // Forge: enableStencil
    public void enableStencil() {
        this.stencilEnabled = true;
    }
}
