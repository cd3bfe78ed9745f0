// Stand-in for Minecraft's com.mojang.blaze3d.vertex.PoseStack (host stub: only what gunscraft calls).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        poseStack.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    // translate
    public void m_252880_(float x, float y, float z) {
        Pose pose = poseStack.getLast();
        pose.pose.translate(x, y, z);
    }

    // scale
    public void m_85841_(float x, float y, float z) {
        Pose pose = poseStack.getLast();
        pose.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x > 0.0F) {
                return;
            }
            pose.normal.scale(-1.0F);
        }
        float fx = 1.0F / x;
        float fy = 1.0F / y;
        float fz = 1.0F / z;
        // Takes the exact reciprocal cube root through Math.cbrt, where Minecraft's PoseStack uses
        // the approximate Mth.fastInvCubeRoot, so the normal matrix here can differ slightly from
        // the game's after a non-uniform scale.
        float inv = (float) (1.0 / Math.cbrt(fx * fy * fz));
        pose.normal.scale(inv * fx, inv * fy, inv * fz);
    }

    // mulPose
    public void m_252781_(Quaternionf quaternion) {
        Pose pose = poseStack.getLast();
        pose.pose.rotate(quaternion);
        pose.normal.rotate(quaternion);
    }

    // pushPose
    public void m_85836_() {
        Pose pose = poseStack.getLast();
        poseStack.addLast(new Pose(new Matrix4f(pose.pose), new Matrix3f(pose.normal)));
    }

    // popPose
    public void m_85849_() {
        poseStack.removeLast();
    }

    // last
    public Pose m_85850_() {
        return poseStack.getLast();
    }

    // setIdentity
    public void m_166856_() {
        Pose pose = poseStack.getLast();
        pose.pose.identity();
        pose.normal.identity();
    }

    // mulPoseMatrix
    public void m_252931_(Matrix4f matrix) {
        poseStack.getLast().pose.mul(matrix);
    }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        // pose
        public Matrix4f m_252922_() {
            return pose;
        }

        // normal
        public Matrix3f m_252943_() {
            return normal;
        }
    }
}
