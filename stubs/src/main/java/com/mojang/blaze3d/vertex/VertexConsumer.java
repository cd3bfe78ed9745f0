// Stand-in for Minecraft's com.mojang.blaze3d.vertex.VertexConsumer (host stub: only what gunscraft calls).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer {
    // vertex
    VertexConsumer m_5483_(double x, double y, double z);

    // color
    VertexConsumer m_6122_(int red, int green, int blue, int alpha);

    // uv
    VertexConsumer m_7421_(float u, float v);

    // overlayCoords
    VertexConsumer m_7122_(int u, int v);

    // uv2 (lightmap)
    VertexConsumer m_7120_(int u, int v);

    // normal
    VertexConsumer m_5601_(float x, float y, float z);

    // endVertex
    void m_5752_();

    // vertex: a whole vertex at once
    default void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int packedOverlay, int packedLight, float normalX, float normalY, float normalZ) {
        this.m_5483_(x, y, z);
        this.m_85950_(red, green, blue, alpha);
        this.m_7421_(u, v);
        this.m_86008_(packedOverlay);
        this.m_85969_(packedLight);
        this.m_5601_(normalX, normalY, normalZ);
        this.m_5752_();
    }

    // color
    default VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        return this.m_6122_((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    // uv2 (packed lightmap)
    default VertexConsumer m_85969_(int packedLight) {
        return this.m_7120_(packedLight & 0xFFFF, packedLight >> 16 & 0xFFFF);
    }

    // overlayCoords (packed)
    default VertexConsumer m_86008_(int packedOverlay) {
        return this.m_7122_(packedOverlay & 0xFFFF, packedOverlay >> 16 & 0xFFFF);
    }

    // vertex through a matrix
    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector4f vector4f = matrix.transform(new Vector4f(x, y, z, 1.0F));
        return this.m_5483_(vector4f.x(), vector4f.y(), vector4f.z());
    }

    // normal through a matrix
    default VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
        Vector3f vector3f = matrix.transform(new Vector3f(x, y, z));
        return this.m_5601_(vector3f.x(), vector3f.y(), vector3f.z());
    }
}
