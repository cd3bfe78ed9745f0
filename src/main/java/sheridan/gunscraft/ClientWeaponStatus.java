package sheridan.gunscraft;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The client's gun state of one hand: aiming (flag and progress 0..1), whether the hand holds a gun it may use, the held
 * stack, the last shot / inspect times and the dry-fire flag.
 */
@OnlyIn(Dist.CLIENT)
public class ClientWeaponStatus {
    public final AtomicBoolean aiming = new AtomicBoolean(false);
    public final AtomicBoolean holdingGun = new AtomicBoolean(false);
    /** aiming progress of this tick, 0 (hip) .. 1 (aimed) */
    public float aimingProgress = 0f;
    /** aiming progress of the previous tick (for the per-frame lerp) */
    public float prevAimingProgress = 0f;
    public ItemStack stack = ItemStack.f_41583_;
    /** System.currentTimeMillis() of the last shot */
    public long lastShoot = 0L;
    public long lastInspect = 0L;
    public boolean dryFired = false;

    /**
     * aiming progress between the last two ticks at the current frame's partial tick
     */
    public float getLerpAimingProgress() {
        return Mth.m_14179_(Minecraft.m_91087_().m_91296_(), prevAimingProgress, aimingProgress);
    }

    /**
     * back to the state of a hand that has never aimed or fired (respawn)
     */
    public void reset() {
        aiming.set(false);
        holdingGun.set(false);
        aimingProgress = 0f;
        prevAimingProgress = 0f;
        stack = ItemStack.f_41583_;
        lastShoot = 0L;
        lastInspect = 0L;
        dryFired = false;
    }
}
