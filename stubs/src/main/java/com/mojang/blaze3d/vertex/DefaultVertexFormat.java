// Stand-in for Minecraft's com.mojang.blaze3d.vertex.DefaultVertexFormat (host stub: only what gunscraft calls).
package com.mojang.blaze3d.vertex;

import java.util.List;

public class DefaultVertexFormat {
    // NEW_ENTITY
    public static final VertexFormat f_85812_ = new VertexFormat(List.of("Position", "Color", "UV0", "UV1", "UV2", "Normal", "Padding"));
    // POSITION_COLOR
    public static final VertexFormat f_85815_ = new VertexFormat(List.of("Position", "Color"));
    // POSITION_TEX_COLOR
    public static final VertexFormat f_85819_ = new VertexFormat(List.of("Position", "UV0", "Color"));
    // POSITION_COLOR_TEX_LIGHTMAP
    public static final VertexFormat f_85820_ = new VertexFormat(List.of("Position", "Color", "UV0", "UV2"));
}
