// Stand-in for Minecraft's com.mojang.blaze3d.systems.RenderSystem (host stub: only what gunscraft calls).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

// Stand-in: no GL. The shader, shader textures, shader colour and matrices are kept (the recorded draws read them);
// blend and depth state have no effect here.
public class RenderSystem {
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    private static final float[] shaderColor = new float[]{1.0F, 1.0F, 1.0F, 1.0F};
    private static Supplier<ShaderInstance> shader;
    private static Matrix4f modelViewMatrix = new Matrix4f();
    private static Matrix4f projectionMatrix = new Matrix4f();

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void clear(int mask, boolean checkError) {
    }

    public static void setShader(Supplier<ShaderInstance> shaderSupplier) {
        shader = shaderSupplier;
    }

    public static ShaderInstance getShader() {
        return shader == null ? null : shader.get();
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTextures[unit] = texture;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }

    public static Matrix4f getModelViewMatrix() {
        return modelViewMatrix;
    }

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    /** Stand-in (the real one also takes a vertex sorting): the projection the next draws use. */
    public static void setProjectionMatrix(Matrix4f matrix) {
        projectionMatrix = new Matrix4f(matrix);
    }

    /** Stand-in: the model-view matrix the next draws use (the real one comes from the model-view stack). */
    public static void setModelViewMatrix(Matrix4f matrix) {
        modelViewMatrix = new Matrix4f(matrix);
    }

    /** Stand-in read-back: the texture last set on a shader texture unit. */
    public static ResourceLocation shaderTextureLocation(int unit) {
        return shaderTextures[unit];
    }
}
