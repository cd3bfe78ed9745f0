/*
 * M4a1 is a GenericGun configured only through constructor arguments and GunProperties, with no
 * overrides.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.GenericGun;

public class M4a1 extends GenericGun {
    public M4a1() {
        // Same argument layout as Akm's call: two-handed, semi and auto, one chamber, series and
        // gun type both "ar", bullet type "rifle". Against Akm it has shoot delay 9 vs 10, reload
        // lengths 46/60 vs 50/64, and recoil up 2.8 vs 3.4.
        super(new Item.Properties().m_41487_(1), false, new int[]{0,2}, "item.m4a1.fire", "item.m4a1.reload", 1,"ar","rifle","ar",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/m4a1/m4a1_basic.png")
                },
                new GunProperties()
                        .setBaseMagSize(30)
                        .setBaseSpread(0.75f)
                        .setMaxSpread(1.8f)
                        .setSpreadPreShoot(0.95f)
                        .setShootDelay(9)
                        .setIsFreeBolt(false)
                        .setReloadLength(46)
                        .setFullReloadLength(60)
                        .setAdsSpeed(6.0f)
                        .setRecoilUp(2.8f)
                        .setRecoilRandom(0.55f)
                        .setRecoilDec(3.0f)
                        .setAmmoPrice(5)
                        .setFireSoundVol(3.0f)
        );
    }

}
