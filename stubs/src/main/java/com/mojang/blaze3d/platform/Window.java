// Stand-in for Minecraft's com.mojang.blaze3d.platform.Window (host stub: only what gunscraft calls).
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;

// Stand-in: its size in pixels and the gui scale computed as Minecraft does; the GLFW window (hidden) and its GL
// context are made on the first frame, so that a run that draws nothing needs no display.
public final class Window {
    private final int width;
    private final int height;
    private double guiScale;
    private int guiScaledWidth;
    private int guiScaledHeight;
    private long window;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
        m_85378_(m_85385_(0, false));
    }

    /** Stand-in: makes the hidden window with a current OpenGL 3.2 core context (as Minecraft asks) once. */
    public void createContext() {
        if (this.window == 0L) {
            GLFWErrorCallback.createPrint(System.err).set();
            GLFW.glfwInit();
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MAJOR, 3);
            GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MINOR, 2);
            GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_PROFILE, GLFW.GLFW_OPENGL_CORE_PROFILE);
            GLFW.glfwWindowHint(GLFW.GLFW_OPENGL_FORWARD_COMPAT, GLFW.GLFW_TRUE);
            this.window = GLFW.glfwCreateWindow(this.width, this.height, "Minecraft", 0L, 0L);
            GLFW.glfwMakeContextCurrent(this.window);
            GL.createCapabilities();
        }
    }

    // calculateScale
    public int m_85385_(int guiScale, boolean forceUnicode) {
        int scale = 1;
        while (scale != guiScale && scale < this.width && scale < this.height && this.width / (scale + 1) >= 320 && this.height / (scale + 1) >= 240) {
            ++scale;
        }
        if (forceUnicode && scale % 2 != 0) {
            ++scale;
        }
        return scale;
    }

    // setGuiScale
    public void m_85378_(double guiScale) {
        this.guiScale = guiScale;
        int w = (int) ((double) this.width / guiScale);
        this.guiScaledWidth = (double) this.width / guiScale > (double) w ? w + 1 : w;
        int h = (int) ((double) this.height / guiScale);
        this.guiScaledHeight = (double) this.height / guiScale > (double) h ? h + 1 : h;
    }

    // getWidth
    public int m_85441_() {
        return this.width;
    }

    // getHeight
    public int m_85442_() {
        return this.height;
    }

    // getGuiScaledWidth
    public int m_85445_() {
        return this.guiScaledWidth;
    }

    // getGuiScaledHeight
    public int m_85446_() {
        return this.guiScaledHeight;
    }

    // getGuiScale
    public double m_85449_() {
        return this.guiScale;
    }
}
