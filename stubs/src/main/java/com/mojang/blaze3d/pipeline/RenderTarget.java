// Stand-in for Minecraft's com.mojang.blaze3d.pipeline.RenderTarget (host stub: only what gunscraft calls).
package com.mojang.blaze3d.pipeline;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

// Stand-in: its size, whether Forge's stencil was asked for, and a GL framebuffer (colour, and depth with stencil once
// it is enabled) made when first bound (in a frame, once the window has a GL context) and made again after enableStencil.
public abstract class RenderTarget {
    public int f_83915_;
    public int f_83916_;
    private boolean stencilEnabled = false;
    private int frameBuffer = -1;
    private boolean buffersHaveStencil;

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

    // bindWrite
    public void m_83947_(boolean setViewport) {
        if (this.frameBuffer < 0 || this.buffersHaveStencil != this.stencilEnabled) {
            this.buffersHaveStencil = this.stencilEnabled;
            this.frameBuffer = GL30.glGenFramebuffers();
            GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, this.frameBuffer);
            attach(GL30.GL_COLOR_ATTACHMENT0, GL11.GL_RGBA8);
            attach(this.stencilEnabled ? GL30.GL_DEPTH_STENCIL_ATTACHMENT : GL30.GL_DEPTH_ATTACHMENT, this.stencilEnabled ? GL30.GL_DEPTH24_STENCIL8 : GL30.GL_DEPTH_COMPONENT32F);
        }
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, this.frameBuffer);
        if (setViewport) {
            GL11.glViewport(0, 0, this.f_83915_, this.f_83916_);
        }
    }

    private void attach(int attachment, int format) {
        int renderBuffer = GL30.glGenRenderbuffers();
        GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, renderBuffer);
        GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, format, this.f_83915_, this.f_83916_);
        GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, attachment, GL30.GL_RENDERBUFFER, renderBuffer);
    }
}
