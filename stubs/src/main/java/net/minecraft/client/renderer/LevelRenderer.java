// Stand-in for Minecraft's net.minecraft.client.renderer.LevelRenderer (host stub: only what gunscraft calls).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class LevelRenderer {
    // renderLineBox
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float red, float green, float blue, float alpha) {
        // This stub offers only this box overload, and it forwards to a private fifteen-parameter
        // method, whereas Minecraft also exposes that fifteen-parameter renderLineBox, and the
        // plain-coordinate ones, as public static methods that callers can use directly.
        renderLineBox(poseStack, consumer, box.f_82288_, box.f_82289_, box.f_82290_, box.f_82291_, box.f_82292_, box.f_82293_, red, green, blue, alpha, red, green, blue);
    }

    // the 12 edges as 24 line vertices, each edge with its direction as normal
    private static void renderLineBox(PoseStack poseStack, VertexConsumer consumer, double minX, double minY, double minZ, double maxX, double maxY, double maxZ,
                                 float red, float green, float blue, float alpha, float red2, float green2, float blue2) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();
        float x0 = (float) minX, y0 = (float) minY, z0 = (float) minZ;
        float x1 = (float) maxX, y1 = (float) maxY, z1 = (float) maxZ;
        consumer.m_252986_(pose, x0, y0, z0).m_85950_(red, green2, blue2, alpha).m_252939_(normal, 1.0F, 0.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x1, y0, z0).m_85950_(red, green2, blue2, alpha).m_252939_(normal, 1.0F, 0.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x0, y0, z0).m_85950_(red2, green, blue2, alpha).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x0, y1, z0).m_85950_(red2, green, blue2, alpha).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x0, y0, z0).m_85950_(red2, green2, blue, alpha).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        consumer.m_252986_(pose, x0, y0, z1).m_85950_(red2, green2, blue, alpha).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        consumer.m_252986_(pose, x1, y0, z0).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x1, y1, z0).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x1, y1, z0).m_85950_(red, green, blue, alpha).m_252939_(normal, -1.0F, 0.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x0, y1, z0).m_85950_(red, green, blue, alpha).m_252939_(normal, -1.0F, 0.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x0, y1, z0).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        consumer.m_252986_(pose, x0, y1, z1).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        consumer.m_252986_(pose, x0, y1, z1).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, -1.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x0, y0, z1).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, -1.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x0, y0, z1).m_85950_(red, green, blue, alpha).m_252939_(normal, 1.0F, 0.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x1, y0, z1).m_85950_(red, green, blue, alpha).m_252939_(normal, 1.0F, 0.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x1, y0, z1).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, 0.0F, -1.0F).m_5752_();
        consumer.m_252986_(pose, x1, y0, z0).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, 0.0F, -1.0F).m_5752_();
        consumer.m_252986_(pose, x0, y1, z1).m_85950_(red, green, blue, alpha).m_252939_(normal, 1.0F, 0.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x1, y1, z1).m_85950_(red, green, blue, alpha).m_252939_(normal, 1.0F, 0.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x1, y0, z1).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x1, y1, z1).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
        consumer.m_252986_(pose, x1, y1, z0).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
        consumer.m_252986_(pose, x1, y1, z1).m_85950_(red, green, blue, alpha).m_252939_(normal, 0.0F, 0.0F, 1.0F).m_5752_();
    }
}
