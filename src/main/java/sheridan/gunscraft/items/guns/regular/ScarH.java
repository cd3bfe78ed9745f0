/*
 * Defines the SCAR-H as a GenericGun in the "rifle" and "DMR" groups, configured through a
 * GunProperties chain. Of the three guns shown, it is the only one marked as a sniper, and it has
 * the smallest magazine (10) and the highest shoot delay (20).
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.GenericGun;

public class ScarH extends GenericGun {
    /**
     * Compared with the other two guns shown, it also has the highest upward recoil (4), recoil
     * decrease (3) and fire sound volume (4.4), and the lowest ADS speed (4.2).
     */
    public ScarH() {
        super(new Item.Properties().m_41487_(1),
                false,
                new int[] {0, 2},
                "item.scar_h.fire",
                "item.scar_h.reload",
                1,
                "scar_h",
                "rifle",
                "DMR",
                new ResourceLocation[] {
                        new ResourceLocation("gunscraft", "textures/guns/scar_h/scar_h_basic.png")
                },
                new GunProperties().setBaseMagSize(10)
                        .setBaseSpread(0.6f)
                        .setMaxSpread(2f)
                        .setSpreadPreShoot(1.6f)
                        .setShootDelay(20)
                        .setReloadLength(46)
                        .setFullReloadLength(64)
                        .setAdsSpeed(4.2f)
                        .setRecoilUp(4f)
                        .setIsSniper(true)
                        .setRecoilRandom(0.7f)
                        .setRecoilDec(3f)
                        .setAmmoPrice(4)
                        .setFireSoundVol(4.4f)
        );
    }
}
