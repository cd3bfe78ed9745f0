// Stand-in for Minecraft's net.minecraft.client.model.Model (host stub: only what gunscraft calls).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

// Stand-in: without the render-type function (nobody asks a model for its render type).
public abstract class Model {
    // renderToBuffer
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
