// Stand-in for Minecraft's net.minecraft.client.MouseHandler (host stub: only what gunscraft calls).
package net.minecraft.client;

// Stand-in: the cursor position in window pixels, set by a run with setPos.
public class MouseHandler {
    private double xpos;
    private double ypos;

    // xpos
    public double m_91589_() {
        return this.xpos;
    }

    // ypos
    public double m_91594_() {
        return this.ypos;
    }

    /** Stand-in input: moves the cursor (window pixels). */
    public void setPos(double x, double y) {
        this.xpos = x;
        this.ypos = y;
    }
}
