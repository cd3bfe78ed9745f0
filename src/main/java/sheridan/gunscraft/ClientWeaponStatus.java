/*
 * Holds one client's gun-handling state: atomic aiming and holding flags, aim progress together
 * with its previous value for getLerpAimingProgress, the held stack, and shoot and inspect
 * timestamps.
 */
package sheridan.gunscraft;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientWeaponStatus {
    public final AtomicBoolean aiming = new AtomicBoolean(false);
    public final AtomicBoolean holdingGun = new AtomicBoolean(false);
    // 0 (hip) .. 1 (aimed)
    public float aimingProgress = 0f;
    public float prevAimingProgress = 0f;
    public ItemStack stack = ItemStack.f_41583_;
    // System.currentTimeMillis()
    public long lastShoot = 0L;
    public long lastInspect = 0L;
    public boolean dryFired = false;

    /**
     * Mth.m_14179_ is given m_91296_ from Minecraft, then prevAimingProgress, then aimingProgress,
     * in that order.
     */
    public float getLerpAimingProgress() {
        return Mth.m_14179_(Minecraft.m_91087_().m_91296_(), prevAimingProgress, aimingProgress);
    }

    /**
     * reset must keep matching the field initialisers above; a field added without a line here
     * keeps its old value across resets.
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
