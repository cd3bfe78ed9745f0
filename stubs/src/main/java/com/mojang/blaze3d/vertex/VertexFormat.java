// Stand-in for Minecraft's com.mojang.blaze3d.vertex.VertexFormat (host stub: only what gunscraft calls).
package com.mojang.blaze3d.vertex;

import java.util.List;

public class VertexFormat {
    // stand-in: the format is just its element names in order (no byte layout, nothing goes to GL)
    private final List<String> elementNames;

    public VertexFormat(List<String> elementNames) {
        this.elementNames = List.copyOf(elementNames);
    }

    @Override
    public String toString() {
        return "format: " + elementNames.size() + " elements: " + String.join(" ", elementNames);
    }

    public enum Mode {
        QUADS
    }
}
