/*
 * Sight attachment with a magnification rate applied while aiming. onFovModify is the entry point:
 * it first adjusts mouse sensitivity and camera shake, then, when rate is above 1, passes the
 * client aiming progress, the incoming fov and getFov to Mth.m_14179_. The original sensitivity is
 * saved when aiming starts and is written back by restoreMouseSensitivity once aiming ends.
 * aimingPosTransMap holds per-gun-item offsets that handleAimingTrans adds to the aiming position,
 * and registerTrans, called from the constructor, is the hook for filling it.
 */
package sheridan.gunscraft.items.attachments.util.newSys.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.attachments.util.newSys.GenericAttachment;
import sheridan.gunscraft.items.attachments.util.newSys.IAimingPosModifiable;
import sheridan.gunscraft.items.guns.IGenericGun;

public class GenericScope extends GenericAttachment implements IAimingPosModifiable {

    public float rate;
    protected float tempFov = -1;
    protected static float tempNormalField = -1;
    /**
     * Guns without an entry get no offset in handleAimingTrans.
     */
    protected Map<Item, float[]> aimingPosTransMap = new HashMap<>();

    public GenericScope(Properties properties, float rate, Map<String, Float> rates) {
        super(properties, "sight", rates);
        this.rate = rate;
        registerTrans();
    }

    public float onFovModify(ItemStack stack, IGenericGun gun, float prevFov) {
        handleMouseSensitivity();
        if (!modifyModelFovWhenAiming()) {
            return prevFov;
        }
        return Mth.m_14179_(Clients.mainHandStatus.getLerpAimingProgress(), prevFov, getFov());
    }

    public boolean modifyModelFovWhenAiming() {
        return rate > 1;
    }

    public float getModelFovWhenAiming() {
        return getFov();
    }

    @Override
    public float[] handleAimingTrans(Item item, float[] aimingTrans) {
        var trans = aimingPosTransMap.get(item);
        if (trans != null) {
            aimingTrans[0] += trans[0];
            aimingTrans[1] += trans[1];
            aimingTrans[2] += trans[2];
        }
        return aimingTrans;
    }

    /**
     * Both caches use -1 as unset and are never reset in this class, and tempNormalField is
     * static, so every scope uses the normal field from the first call. Example: a normal field of
     * tan 35°, about 0.700, and rate 4 give 2 × atan(0.175), about 19.9 degrees; with tan 45° = 1
     * the result is about 28.1.
     */
    public float getFov() {
        if (tempFov != -1) {
            return tempFov;
        }
        if (tempNormalField == -1) {
            tempNormalField = getNormalField();
        }
        tempFov = (float) (Math.atan(tempNormalField / rate) * 180 / Math.PI * 2);
        return tempFov;
    }

    protected float getNormalField() {
        GameRenderer renderer = Minecraft.m_91087_().f_91063_;
        // tan 45° is 1 and tan 35° is about 0.700; which one applies depends on m_172715_ of the
        // game renderer.
        return (float) (renderer.m_172715_() ? Math.tan(Math.toRadians(45.0)) : Math.tan(Math.toRadians(35.0)));
    }

    protected void registerTrans() {

    }

    /**
     * -1 means no sensitivity has been saved yet; the value is kept per scope instance.
     */
    double tempMouseSensitivity = -1f;

    public void handleMouseSensitivity() {
        float aimingProgress = Clients.mainHandStatus.getLerpAimingProgress();
        if (Clients.mainHandStatus.aiming.get()) {
            // Shake scale is computed from aiming progress with 1 and 1/rate as its ends, e.g. an
            // end of 0.25 for rate 4.
            Clients.cameraRecoilShakeAnimationScale = Mth.m_14179_(aimingProgress, 1.0f, 1.0f / rate);
            // The first aiming call only saves the current value and changes nothing. Every later
            // call then computes from that saved original rather than from a value it has already
            // scaled; e.g. saved 0.5 and rate 4 give an end value of 0.125.
            if (tempMouseSensitivity == -1.0) {
                tempMouseSensitivity = Minecraft.m_91087_().f_91066_.m_231964_().m_231551_();
            } else {
                double lerpedMouseSensitivity = Mth.m_14139_(aimingProgress, tempMouseSensitivity, tempMouseSensitivity * (1.0f / rate));
                Minecraft.m_91087_().f_91066_.m_231964_().m_231514_(lerpedMouseSensitivity);
            }
        } else {
            restoreMouseSensitivity();
        }
    }

    public void restoreMouseSensitivity() {
        // Writes back only when a value was saved, then resets the marker and the shake scale, so
        // repeated calls write nothing more.
        if (tempMouseSensitivity != -1f) {
            Minecraft.m_91087_().f_91066_.m_231964_().m_231514_(tempMouseSensitivity);
        }
        tempMouseSensitivity = -1f;
        Clients.cameraRecoilShakeAnimationScale  = 1.0f;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, levelIn, tooltip, flagIn);
        // Appends the rate after the translated scope_rate text.
        tooltip.add(Component.m_237115_("tooltip.gunscraft.scope_rate").m_130946_(String.valueOf(rate)));
    }
}
