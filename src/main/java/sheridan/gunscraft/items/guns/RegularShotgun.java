package sheridan.gunscraft.items.guns;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.capability.PlayerStatus;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.config.CommonConfig;

public class RegularShotgun extends GenericGun{

    public int bulletPreShot;
    public float gunSpread;

    public RegularShotgun(Item.Properties properties, int baseMagSize, boolean canHoldInOneHand, ResourceLocation[] textures, int[] fireModes, float baseSpread, float maxSpread, float spreadPreShoot, int shootDelay, String normalFireSound, String normalReloadSound, float[] soundArgs, boolean isFreeBlot, boolean isPistol, int reloadLength, int fullReloadLength, int burstCount, float aimingSpeed, float recoilUp, float recoilRandom, float recoilDec, String seriesName, String bulletType, int weight, String type, boolean isSniper, int ammoPrice, int bulletPreShot, float gunSpread) {
        super(properties, baseMagSize, canHoldInOneHand, textures, fireModes, baseSpread, maxSpread, spreadPreShoot, shootDelay, normalFireSound, normalReloadSound, soundArgs, isFreeBlot, isPistol, reloadLength, fullReloadLength, burstCount, aimingSpeed, recoilUp, recoilRandom, recoilDec, seriesName, bulletType, weight, type, isSniper, ammoPrice);
        this.bulletPreShot = bulletPreShot;
        this.gunSpread = gunSpread;
    }

    @Override
    public void shoot(ItemStack stack, LivingEntity entity, boolean mainHand, float spread) {
        int left = this.getAmmoLeft(stack);
        if (left > 0 && entity instanceof Player player) {
            long now = System.currentTimeMillis();

            player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent((given) -> {
                PlayerStatus cap2 = given;
                if (mainHand) {
                    cap2.lastShootRight = now;
                } else {
                    cap2.lastShootLeft = now;
                }

                cap2.dataChanged = true;
            });

            boolean useAmmo = !player.m_7500_() || CommonConfig.getCreativeModeUseAmmo();
            if (useAmmo) {
                --left;
                this.setAmmoLeft(stack, left);
            }

            if (!entity.m_9236_().m_5776_() && this.projectileData != null) {
                PumpActionShotGun.shotGunShoot(8, 1, spread, gunSpread, entity, this.projectileData);
            }

        }
    }
}
