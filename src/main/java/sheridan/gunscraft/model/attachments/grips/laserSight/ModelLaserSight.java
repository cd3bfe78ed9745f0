/*
 * Client-only renderer for a laser beam drawn from a model part. render applies the part's
 * transform, then draws two crossed textured strips from that point out along -z. quad transforms
 * one normal and emits four corners, and vertex transforms each corner by the pose matrix and
 * writes it with a fixed translucent red colour. LASER is a shared instance with no state of its
 * own.
 */
package sheridan.gunscraft.model.attachments.grips.laserSight;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.GunRenderContext;
import sheridan.gunscraft.render.GunRenderer;

@OnlyIn(Dist.CLIENT)
public class ModelLaserSight {
    public static final Laser LASER = new Laser();

    @OnlyIn(Dist.CLIENT)
    public static class Laser {
        public static final ResourceLocation TEXTURE = new ResourceLocation("gunscraft", "textures/fx/laser.png");
        // 20 blocks along -z in the gun's pose, which is scaled by MODEL_SCALE
        public static final float LENGTH = 20f / GunRenderer.MODEL_SCALE;
        /**
         * Divided by MODEL_SCALE like LENGTH, so after the pose's scale each strip is 0.01 wide,
         * 0.005 on each side of the axis.
         */
        public static final float HALF_WIDTH = 0.005f / GunRenderer.MODEL_SCALE;
        private static final float RED = 1f, GREEN = 0.1f, BLUE = 0.1f, ALPHA = 0.6f;

        public void render(PoseStack poseStack, ModelPart from, int light, int overlay, GunRenderContext context) {
            poseStack.m_85836_();
            from.translateAndRotate(poseStack);
            VertexConsumer vertexConsumer = context.getVertexConsumer(RenderType.m_110473_(TEXTURE));
            PoseStack.Pose pose = poseStack.m_85850_();
            Matrix4f matrix4f = pose.m_252922_();
            Matrix3f matrix3f = pose.m_252943_();
            // Flat strip in the y = 0 plane with normal +y. The next one lies in x = 0 with normal
            // +x, so the beam keeps a visible width whether seen from above or from the side.
            quad(vertexConsumer, matrix4f, matrix3f, light, overlay,
                    -HALF_WIDTH, 0, 0, HALF_WIDTH, 0, 0, HALF_WIDTH, 0, -LENGTH, -HALF_WIDTH, 0, -LENGTH, 0, 1, 0);
            quad(vertexConsumer, matrix4f, matrix3f, light, overlay,
                    0, -HALF_WIDTH, 0, 0, HALF_WIDTH, 0, 0, HALF_WIDTH, -LENGTH, 0, -HALF_WIDTH, -LENGTH, 1, 0, 0);
            poseStack.m_85849_();
        }

        private void quad(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, int light, int overlay,
                          float x0, float y0, float z0, float x1, float y1, float z1,
                          float x2, float y2, float z2, float x3, float y3, float z3,
                          float nx, float ny, float nz) {
            // The normal matrix is applied once per quad, since all four corners share the result.
            Vector3f normal = matrix3f.transform(new Vector3f(nx, ny, nz));
            // UVs run 0 to 1 across the width and 0 to 1 along the length, so the whole texture is
            // stretched over the strip.
            vertex(vertexConsumer, matrix4f, normal, light, overlay, x0, y0, z0, 0f, 0f);
            vertex(vertexConsumer, matrix4f, normal, light, overlay, x1, y1, z1, 1f, 0f);
            vertex(vertexConsumer, matrix4f, normal, light, overlay, x2, y2, z2, 1f, 1f);
            vertex(vertexConsumer, matrix4f, normal, light, overlay, x3, y3, z3, 0f, 1f);
        }

        private void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Vector3f normal, int light, int overlay,
                            float x, float y, float z, float u, float v) {
            // w is 1 so the pose's translation applies; only x, y and z of the result are written.
            Vector4f position = matrix4f.transform(new Vector4f(x, y, z, 1f));
            vertexConsumer.m_5954_(position.x(), position.y(), position.z(), RED, GREEN, BLUE, ALPHA, u, v, overlay, light, normal.x(), normal.y(), normal.z());
        }
    }
}
