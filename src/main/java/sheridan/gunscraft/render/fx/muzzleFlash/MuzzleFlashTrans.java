/*
 * Holds a translation, per-axis scale and degree rotation for a muzzle flash and applies them to a
 * pose stack as a translate call, then a scale call, then a rotate call. The setters keep the
 * given arrays by reference and return this for chaining.
 */
package sheridan.gunscraft.render.fx.muzzleFlash;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.render.utils.Quaternions;

/**
 * 变换
 */
@OnlyIn(Dist.CLIENT)
public class MuzzleFlashTrans {
    /**
     * Each array needs at least three elements, since applyTrans reads indices 0 to 2.
     */
    public float[] translate = {0,0,0};
    public float[] scale = {1,1,1};
    public float[] rotate = {0,0,0};

    public MuzzleFlashTrans setTranslate(float[] xyz){
        this.translate = xyz;
        return this;
    }
    public MuzzleFlashTrans setScale(float[] xyz){
        this.scale = xyz;
        return this;
    }
    public MuzzleFlashTrans setMulPose(float[] axisRotateDeg){
        this.rotate = axisRotateDeg;
        return this;
    }

    public void applyTrans(PoseStack poseStack){
        // Clients.debugX, debugY and debugZ are multiplied by 10 before being added, so a value of
        // 0.1 shifts that axis by one unit.
        poseStack.m_252880_(translate[0] + Clients.debugX * 10f, translate[1] + Clients.debugY * 10f, translate[2] + Clients.debugZ * 10f);
        poseStack.m_85841_(scale[0], scale[1], scale[2]);
        // Because the rotation is multiplied in last, vertices are rotated first and then scaled,
        // so a non-uniform scale stretches along the unrotated axes.
        poseStack.m_252781_(Quaternions.rotateDeg(rotate[0],rotate[1],rotate[2]));
    }
}
