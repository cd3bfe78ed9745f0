// Stand-in for Minecraft's net.minecraft.client.model.HumanoidModel (host stub: only what gunscraft calls).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

// Stand-in: the mixin target (HumanoidModelMixin) with the parts and arm poses it touches; no vanilla geometry is drawn.
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    // head, rightArm, leftArm
    public final ModelPart f_102808_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;
    // leftArmPose, rightArmPose
    public ArmPose f_102816_ = ArmPose.EMPTY;
    public ArmPose f_102815_ = ArmPose.EMPTY;

    public HumanoidModel(ModelPart root) {
        // Only these three children are read; vanilla also fetches hat, body and legs, throwing if
        // any is missing.
        this.f_102808_ = root.m_171324_("head");
        this.f_102811_ = root.m_171324_("right_arm");
        this.f_102812_ = root.m_171324_("left_arm");
    }

    // setupAnim: the head follows the look angles (the rest of vanilla's animation is not modelled)
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }

    // renderToBuffer: nothing to draw (no vanilla player geometry in the stand-in)
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    public enum ArmPose {
        EMPTY,
        CROSSBOW_CHARGE
    }
}
