// Stand-in for Minecraft's com.mojang.blaze3d.vertex.BufferBuilder (host stub: only what gunscraft calls).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

// Stand-in: instead of packing bytes for the GPU, the builder records every finished vertex so a run can read back
// what was drawn (vertices()).
public class BufferBuilder implements VertexConsumer {
    private final List<Vertex> vertices = new ArrayList<>();
    private boolean building;
    private VertexFormat.Mode mode = VertexFormat.Mode.QUADS;
    private VertexFormat format;
    private float x, y, z;
    private int red = 255, green = 255, blue = 255, alpha = 255;
    private float u, v;
    private int overlayU, overlayV, lightU, lightV;
    private float normalX, normalY, normalZ;

    /**
     * The capacity is ignored in this stub, while Minecraft's builder allocates a byte buffer of
     * that size.
     */
    public BufferBuilder(int capacity) {
    }

    // begin
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (this.building) {
            throw new IllegalStateException("Already building!");
        }
        this.building = true;
        this.mode = mode;
        this.format = format;
        this.vertices.clear();
    }

    // end
    public RenderedBuffer m_231175_() {
        if (!this.building) {
            throw new IllegalStateException("Not building!");
        }
        this.building = false;
        RenderedBuffer buffer = new RenderedBuffer(this.mode, this.format, List.copyOf(this.vertices));
        this.vertices.clear();
        return buffer;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_7122_(int u, int v) {
        this.overlayU = u;
        this.overlayV = v;
        return this;
    }

    @Override
    public VertexConsumer m_7120_(int u, int v) {
        this.lightU = u;
        this.lightV = v;
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        this.normalX = x;
        this.normalY = y;
        this.normalZ = z;
        return this;
    }

    @Override
    public void m_5752_() {
        // Minecraft's builder writes each element as it is set and throws if a vertex ends with
        // elements missing. This stub instead keeps the last value of every attribute and records
        // all of them, whatever the format.
        vertices.add(new Vertex(x, y, z, red, green, blue, alpha, u, v, overlayU, overlayV, lightU, lightV, normalX, normalY, normalZ));
    }

    /** Stand-in read-back: the vertices finished since the last begin/end/clear. */
    public List<Vertex> vertices() {
        return vertices;
    }

    /** Stand-in read-back: one recorded vertex (position already through the pose matrix when the caller used one). */
    public record Vertex(float x, float y, float z, int red, int green, int blue, int alpha, float u, float v,
                         int overlayU, int overlayV, int lightU, int lightV, float normalX, float normalY, float normalZ) {
    }

    public static class RenderedBuffer {
        private final VertexFormat.Mode mode;
        private final VertexFormat format;
        private final List<Vertex> vertices;

        RenderedBuffer(VertexFormat.Mode mode, VertexFormat format, List<Vertex> vertices) {
            this.mode = mode;
            this.format = format;
            this.vertices = vertices;
        }

        public VertexFormat.Mode mode() {
            return mode;
        }

        public VertexFormat format() {
            return format;
        }

        /** Stand-in read-back. */
        public List<Vertex> vertices() {
            return vertices;
        }
    }
}
