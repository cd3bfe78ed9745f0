/*
 * Computes first-person pose changes for held guns. update advances timing, jump offset and
 * per-hand sprint progress from the player, and handleTransform then applies bob, sway, sprint,
 * equip and hand-side rotations and offsets to a PoseStack for one hand. All of this state lives
 * in the shared INSTANCE, so update should run before handleTransform in a frame; otherwise
 * partialTick, equipProgress and the sprint progress are stale. The main hand and the off hand
 * each keep their own sprint progress, sprint delay and sway timer.
 */
package sheridan.gunscraft;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.items.guns.utils.HandActionHandler;
import sheridan.gunscraft.render.utils.Quaternions;

//Used to process transformations
public class ClientGlobalWeaponTranslator {
    public static ClientGlobalWeaponTranslator INSTANCE = new ClientGlobalWeaponTranslator();
    private static final float EQUIP_HEIGHT = -2;
    public float partialTick = 0;

    public ClientGlobalWeaponTranslator() {
    }


    public float equipProgress = 0;
    private long lastTick = 0;
    private float yInc = 0, yIncO = 0, ya = 0, yJump = 0, yao = 0, xa = 0;
    public float swingRy, swingRx;
    private long timer = System.currentTimeMillis(), timerOff = timer;
    private boolean sprintingTransRight = false, sprintingTransLeft = false;
    private float sprintingProgressRight = 0, sprintingProgressLeft = 0;
    private float sprintingTransDelayRight = 0, sprintingTransDelayLeft = 0;
    float walkDis;
    float swing;
    boolean isPistol;


    @SuppressWarnings("all")
    public void update(Player player, float partialTick, float equipProgress) {
        // A lastTick of 0 marks an unstarted clock, both at first and after clear, so this call
        // only stamps the time; otherwise timeDis would be measured from the epoch and be
        // enormous.
        if (lastTick == 0) {
            lastTick = System.currentTimeMillis();
            return;
        }
        this.partialTick = partialTick;
        this.equipProgress = equipProgress;
        // Elapsed seconds since the previous update; for example, 16 ms gives 0.016.
        float timeDis = (System.currentTimeMillis() - lastTick) * 0.001F;
        yInc = (float)(player.m_20186_() - player.f_19855_);
        ya = Mth.m_14036_(Mth.m_14179_(partialTick, yInc, yIncO) * 2, -1.5F, 1.5F);
        yJump = Mth.m_14036_(Mth.m_14179_(partialTick, ya, yao), -1.5F, 1.5F);
        yao = ya;
        yIncO = yInc;
        // The sprint pose is allowed only when no reload is running, the main hand is not aiming,
        // HandActionHandler has no task, and both odd player checks pass.
        boolean shouldApplySprinting = player.m_20142_() && !ReloadingHandler.INSTANCE.isReloading() && !Clients.mainHandStatus.aiming.get() && HandActionHandler.INSTANCE.task == null && !player.m_150110_().f_35935_;
        sprintingTransRight = shouldApplySprinting && sprintingTransDelayRight <= 0;
        sprintingTransLeft = shouldApplySprinting && sprintingTransDelayLeft <= 0;
        if(sprintingTransRight){
            // At 4 per second the main-hand sprint pose goes from 0 to 1 in 0.25 s, and Math.min
            // keeps it at most 1.
            sprintingProgressRight = Math.min(sprintingProgressRight + (4F * timeDis), 1);
        }
        else if(Clients.mainHandStatus.aiming.get()){
            // -1 means nothing is captured yet, so the sprint progress present when aiming begins
            // is stored once and then eased toward 0 as aiming progresses.
            if(tempSprintingProgressRight == -1) {
                tempSprintingProgressRight = sprintingProgressRight;
            }
            float aimingProgress = Clients.mainHandStatus.aimingProgress;
            float progress = Mth.m_14179_(partialTick, tempAimingProgress, aimingProgress);
            sprintingProgressRight = Mth.m_14179_(progress, tempSprintingProgressRight, 0);
            tempAimingProgress = aimingProgress;
        }else {
            tempAimingProgress = 0;
            tempSprintingProgressRight = -1;
            // Falls at 7 per second, about 0.14 s from 1 to 0, and never below 0.
            sprintingProgressRight = Math.max(sprintingProgressRight - (7F * timeDis), 0);
        }
        if(sprintingTransLeft){
            // The off hand rises a little faster, at 4.5 per second, reaching 1 in about 0.22 s.
            sprintingProgressLeft = Math.min(sprintingProgressLeft + (4.5F * timeDis), 1);
        }
        else {
            sprintingProgressLeft = Math.max(sprintingProgressLeft - (7F * timeDis), 0);
        }
        // Delays count down in seconds, and while a hand's delay is above 0 that hand cannot start
        // its sprint pose.
        if(sprintingTransDelayRight > 0) sprintingTransDelayRight = Math.max(0, sprintingTransDelayRight - timeDis);
        if(sprintingTransDelayLeft > 0) sprintingTransDelayLeft = Math.max(0, sprintingTransDelayLeft - timeDis);
        lastTick = System.currentTimeMillis();
    }
    public void clear() {
        lastTick = 0;
        sprintingProgressRight = 0;
        sprintingTransRight = false;
        // A delay of 0 resets both hands' sprint progress without blocking the pose afterwards.
        disableSprintingTrans(0);
    }
    public void disableSprintingTrans(float time){
        disableSprintingTrans(time, true);
        disableSprintingTrans(time, false);
    }

    public float getEquipProgress() {
        return this.equipProgress;
    }

    /**
     * Drops one hand's sprint pose at once and blocks it for time seconds; for the main hand it
     * also resets the aiming capture values.
     */
    public void disableSprintingTrans(float time, boolean mainHand){
        if(mainHand) {
            sprintingTransRight = false;
            sprintingProgressRight = 0;
            sprintingTransDelayRight = time;
            tempSprintingProgressRight = 0;
            tempAimingProgress = 0;
        }
        else{
            sprintingTransLeft = false;
            sprintingProgressLeft = 0;
            sprintingTransDelayLeft = time;
        }
    }

    private static final float PI = (float) Math.PI;
    /**
     * Offset and rotation targets for the full sprint pose; pistols and one-handed guns use this
     * set, and all other guns use the rifle set.
     */
    private static final float[] pistolSprintingTrans = new float[]{0, -0.02F, -0.1F};
    private static final float[] pistolSprintingRot = new float[]{-9F, 0, 0};

    private static final float[] rifleSprintingTrans = new float[]{0.24F, -0.125F, 0.12F};
    private static final float[] rifleSprintingRot = new float[]{-8.6F, 20.5F, 4.4F};

    @SuppressWarnings("all")
    public void handleTransform(PoseStack poseStack, IGenericGun gun, boolean mainHand){
        //TODO: 将逻辑数据与显示数据更好的分开
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if(player == null) return;
        if (Minecraft.m_91087_().m_91288_() != player) return;

        walkDis = player.f_19787_ - player.f_19867_;
        swing = -(player.f_19787_ + walkDis * partialTick) * PI;
        float bob = Mth.m_14179_(partialTick, player.f_36099_, player.f_36100_);
        float bobRY = Mth.m_14189_(partialTick, player.f_108587_, player.f_108585_);
        float headRY = Mth.m_14189_(partialTick, player.f_20886_, player.f_20885_);
        swingRy = (headRY - bobRY) * 0.2F;
        float bobRX = Mth.m_14189_(partialTick, player.f_108588_, player.f_108586_);
        float headRX = Mth.m_14189_(partialTick, player.f_19860_, player.m_146909_());
        swingRx = (headRX - bobRX) * 0.2F;
        float sprintingFactor = player.m_20142_() ? 1.3F : 1F;
        // When aiming, the factor is 1 minus the lerped aiming progress plus 0.15, capped at 1. At
        // full aim that gives 0.15, halved to 0.075, while not aiming gives 0.5. This steadies the
        // bob and sway as the player aims.
        float aimingFactor = Clients.mainHandStatus.aiming.get() ? Math.min(1, 1 - Clients.mainHandStatus.getLerpAimingProgress() + 0.15F) : 1;
        aimingFactor *= 0.5F;
        // Two-handed guns past half sprint progress get stronger bob; for example, progress 0.8
        // gives 0.5 × 1.3 = 0.65.
        if(!gun.canHoldInOneHand() && sprintingProgressRight > 0.5F) {
            aimingFactor *= sprintingProgressRight - 0.5F + 1;
        }
        float rx = gun.isPistol() ? 21 : 15;
        float mx = gun.isPistol() ? 0.75F : 0.5F;//移动
        if(mainHand) {
            // Equipping keeps resetting the hand's delay to 1 s each frame, so the sprint pose can
            // return only one second after equipProgress reaches 0.
            if(equipProgress != 0) {
                disableSprintingTrans(1, true);
            }
            if (sprintingProgressRight > 0) {
                applySprintingTrans(sprintingProgressRight, poseStack, gun);
            }
        }else{
            if(equipProgress != 0) {
                disableSprintingTrans(1, false);
            }
            if (sprintingProgressLeft > 0) {
                applySprintingTrans(sprintingProgressLeft, poseStack, gun);
            }
        }
        // PoseStack steps compose in order, each acting in the frame left by the one before, so
        // reordering any of the rotations or offsets below changes the final pose.
        poseStack.m_252781_(Quaternions.rotateDeg(-((Math.abs(Mth.m_14089_(swing - 0.07225663F) * bob )) * rx * aimingFactor), - (Mth.m_14031_(swing) * bob * aimingFactor * 10), -swingRy * aimingFactor));

        isPistol = gun.isPistol() || gun.canHoldInOneHand();

        poseStack.m_252880_(0, -0.52F - bob * aimingFactor * 0.2F, -0.72F + bob * aimingFactor);
        handleRandomMove(mainHand, poseStack, aimingFactor);

        // Look-lag from head versus bob angles, plus the vertical ya term, tilts the gun, and
        // aimingFactor scales all of it.
        poseStack.m_252781_(Quaternions.rotateDeg(Mth.m_14036_(-swingRx * aimingFactor - ya * aimingFactor, -2, 2), Mth.m_14036_(-swingRy * aimingFactor, -2, 2), Mth.m_14036_(xa * aimingFactor, -2.5F, 2.5F)));
        if (mainHand) {
            // A mirrored ±0.56 sideways offset puts each hand's gun on its own side.
            poseStack.m_252880_(0.56F, 0.0F, 0.0F);
        } else {
            poseStack.m_252880_(-0.56F, 0.0F, 0.0F);
        }
        poseStack.m_252781_(Quaternions.rotateDeg(0, 0, -(Mth.m_14031_(swing) * bob * aimingFactor * 10)));
        //姿态轻微位移
        poseStack.m_252880_(0, EQUIP_HEIGHT * equipProgress - yJump * 0.01F, 0);
        // At equipProgress 0.5 the previous step lowers the gun by 1 unit (EQUIP_HEIGHT × 0.5),
        // while yJump adds a small vertical shift scaled by 0.01; this step then adds walking bob
        // scaled by mx, aimingFactor and the 1.3 sprint factor.
        poseStack.m_252880_(Mth.m_14031_(swing - 0.07225663F) * bob * 0.12F * aimingFactor, Math.abs(Mth.m_14089_(swing) * bob) * mx * aimingFactor * sprintingFactor, 0);
    }

    private float randomProgressMain = 0, randomProgressOff = 0;

    /**
     * Idle sway for each hand. Each hand keeps its own timestamp and phase, and the phase grows by
     * the elapsed seconds and wraps to 0 at 2π, so one cycle lasts about 6.28 s. Pitch uses the
     * phase shifted by a quarter turn, and yaw is negated for the off hand so the two guns mirror
     * each other.
     */
    private void handleRandomMove(boolean mainHand, PoseStack poseStack, float aimingFactor) {
        long now = System.currentTimeMillis();
        float timeDis = (now - (mainHand ? timer : timerOff)) * 0.001F;
        float progress = mainHand ? randomProgressMain : randomProgressOff;
        float pitch = Mth.m_14031_(progress + PI * 0.5F) * 0.6F;
        float yaw = Mth.m_14031_(progress) * 0.6F;
        float roll = Mth.m_14031_(progress) * 0.6F;
        if (!mainHand) {
            yaw *= -1;
        }
        poseStack.m_252781_(Quaternions.rotateDeg(pitch * aimingFactor, yaw * aimingFactor, roll * aimingFactor));
        if (mainHand) {
            randomProgressMain += timeDis;
        } else {
            randomProgressOff += timeDis;
        }
        if (mainHand) {
            if (randomProgressMain >= (PI * 2)) {
                randomProgressMain = 0;
            }
        } else {
            if (randomProgressOff >= (PI * 2)) {
                randomProgressOff = 0;
            }
        }
        if (mainHand) {
            // Stamping after use means the next call adds only the gap since this frame.
            timer = now;
        } else {
            timerOff = now;
        }
    }

    /**
     * Turns sprintingProgress into an eased value through m_14031_ over a quarter turn, then
     * squares it. That value blends each axis between 0 and the chosen table entry, offsetting
     * first and rotating second.
     */
    private void applySprintingTrans(float sprintingProgress, PoseStack poseStack, IGenericGun gun){
        boolean pistolTrans = gun.isPistol() || gun.canHoldInOneHand();
        float[] rotate = pistolTrans ? pistolSprintingRot : rifleSprintingRot;
        float[] trans = pistolTrans ? pistolSprintingTrans : rifleSprintingTrans;
        float progress = Mth.m_14031_(sprintingProgress * PI * 0.5F);
        progress = progress * progress;
        poseStack.m_252880_(Mth.m_14179_(progress, 0, trans[0]), Mth.m_14179_(progress, 0, trans[1]), Mth.m_14179_(progress, 0, trans[2]));
        poseStack.m_252781_(Quaternions.rotateDeg(Mth.m_14179_(progress, 0, rotate[0]), Mth.m_14179_(progress, 0, rotate[1]), Mth.m_14179_(progress, 0, rotate[2])));
    }

    /**
     * Main-hand aiming capture: the previous aimingProgress, and the sprint progress saved when
     * aiming began (-1 means none is saved).
     */
    private float tempAimingProgress = 0, tempSprintingProgressRight = 0;

}
