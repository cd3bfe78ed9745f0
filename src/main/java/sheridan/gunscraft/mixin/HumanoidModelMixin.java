/*
 * Adjusts how humanoid models pose players who hold or reload guns. Before poseLeftArm and
 * poseRightArm run, the arm's pose field is set to CROSSBOW_CHARGE while that player is reloading.
 * After setupAnim, it overwrites arm rotations so the arms follow the head when an IGenericGun is
 * held and the player is not reloading. The local player, matched by m_19879_() against
 * Clients.clientPlayerId, is read from ReloadingHandler. Every other player is read from the
 * PlayerStatus capability.
 */
package sheridan.gunscraft.mixin;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.capability.PlayerStatus;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.guns.IGenericGun;

@Mixin(HumanoidModel.class)
public class HumanoidModelMixin {

    @Inject(at = @At("HEAD"), method = "poseLeftArm")
    public void leftArmPose(LivingEntity entityIn, CallbackInfo ci){
        if(entityIn instanceof Player player){
            // The local player's reload state is held client side in ReloadingHandler rather than
            // in the capability.
            if(player.m_19879_() == Clients.clientPlayerId) {
                if (ReloadingHandler.INSTANCE.isReloading()) {
                    ((HumanoidModel) ((Object) this)).f_102816_ = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
                }
            }
            else {
                // If the capability is absent, ifPresent does nothing and the arm pose is left as
                // vanilla set it.
                player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent(status -> {
                    if (status.reloading) {
                        ((HumanoidModel) ((Object) this)).f_102816_ = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
                    }
                });
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "poseRightArm")
    public void rightArmPose(LivingEntity entityIn, CallbackInfo ci){
        if(entityIn instanceof Player player){
            if(player.m_19879_() == Clients.clientPlayerId) {
                if (ReloadingHandler.INSTANCE.isReloading()) {
                    ((HumanoidModel) ((Object) this)).f_102815_ = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
                }
            }
            else {
                // Mirrors the left arm branch but writes the right arm's pose field.
                player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent(status -> {
                    if (status.reloading) {
                        ((HumanoidModel) ((Object) this)).f_102815_ = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
                    }
                });
            }
        }
    }

    /**
     * TAIL placement means these rotations replace whatever vanilla setupAnim computed for the
     * arms.
     */
    @Inject(at = @At("TAIL"), method = "setupAnim*")
    public void setUpAngles(LivingEntity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci){
        if(entityIn instanceof Player player) {
            if(player.m_6069_())
                return;

            Item itemMain = player.m_21205_().m_41720_();
            Item itemOff = player.m_21206_().m_41720_();
            boolean holdGunMain = itemMain instanceof IGenericGun;
            boolean holdGunOff = itemOff instanceof IGenericGun;
            IGenericGun gunMain = holdGunMain ? (IGenericGun) itemMain : null;
            IGenericGun gunOff = holdGunOff ? (IGenericGun) itemOff : null;
            boolean changePose;
            final boolean isClientPlayer = entityIn.m_19879_() == Clients.clientPlayerId;

            if(isClientPlayer){
                // The local player gets the gun pose unless ReloadingHandler reports a reload,
                // which lets the CROSSBOW_CHARGE pose show.
                changePose = !ReloadingHandler.INSTANCE.isReloading();
            }else {
                final PlayerStatus status = PlayerStatusProvider.getStatus(player);
                // A status equal to PlayerStatus.EMPTY is treated as no data, so vanilla arm
                // angles stay.
                changePose = status != PlayerStatus.EMPTY && !status.reloading;
            }

            if(changePose) {
                ModelPart rightArm = ((HumanoidModel) (Object) this).f_102811_;
                ModelPart leftArm = ((HumanoidModel) (Object) this).f_102812_;
                ModelPart head = ((HumanoidModel) (Object) this).f_102808_;

                if (holdGunMain && holdGunOff) {
                    // Both guns one-handed: each arm points along the head, spread 0.1 either side
                    // of the head's f_104204_. For example, head f_104203_ = 0.2 gives both arms
                    // 0.2 − π/2 ≈ −1.371.
                    if (gunMain.canHoldInOneHand() && gunOff.canHoldInOneHand()) {
                        rightArm.f_104204_ = -0.1f + head.f_104204_;
                        leftArm.f_104204_ = 0.1f + head.f_104204_;
                        rightArm.f_104203_ = -(float) Math.PI / 2f + head.f_104203_;
                        leftArm.f_104203_ = -(float) Math.PI / 2f + head.f_104203_;
                    } else {
                        rightArm.f_104204_ = -0.1f + head.f_104204_;
                        rightArm.f_104203_ = -(float) Math.PI / 2f + head.f_104203_;
                        leftArm.f_104204_ = 0.1f + head.f_104204_ + 0.675f;
                        leftArm.f_104203_ = -(float) Math.PI / 2f + head.f_104203_;
                    }
                } else {
                    // A main-hand gun alone gets both arms whether or not it is one-handed. The
                    // left arm's extra 0.675 swings it across toward the right arm.
                    if (holdGunMain) {
                        rightArm.f_104204_ = -0.1f + head.f_104204_;
                        rightArm.f_104203_ = -(float) Math.PI / 2f + head.f_104203_;
                        leftArm.f_104204_ = 0.1f + head.f_104204_ + 0.675f;
                        leftArm.f_104203_ = -(float) Math.PI / 2f + head.f_104203_;
                    } else if (holdGunOff && gunOff.canHoldInOneHand()) {
                        leftArm.f_104204_ = 0.1f + head.f_104204_;
                        leftArm.f_104203_ = -(float) Math.PI / 2f + head.f_104203_;
                    }
                }
            }
        }
    }
}
