/*
 * Defines a gun item that passes fixed settings to GenericGun and adds no behaviour of its own, so
 * everything it does at run time comes from the superclass reading these values.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.GenericGun;

public class AugA3 extends GenericGun {
    public AugA3() {
        // The reload sound key "item.m4a1.reload" is shared with FamasF1 and Hk416, so giving this
        // gun its own reload sound needs a new key here. Fire modes {0,2} match Hk416, and the
        // chain sets a 30-round magazine with reload lengths 52 and 62.
        super(new Item.Properties().m_41487_(1), false, new int[]{0,2}, "item.aug_a3.fire", "item.m4a1.reload", 1,"ar","rifle","ar",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/aug_a3/aug_a3_basic.png")
                },
                new GunProperties()
                        .setBaseMagSize(30)
                        .setBaseSpread(0.67f)
                        .setMaxSpread(1.7f)
                        .setSpreadPreShoot(0.87f)
                        .setShootDelay(9)
                        .setIsFreeBolt(false)
                        .setReloadLength(52)
                        .setFullReloadLength(62)
                        .setAdsSpeed(5.2f)
                        .setRecoilUp(2.2f)
                        .setRecoilRandom(0.3f)
                        .setAmmoPrice(5)
                        .setRecoilDec(2.9f)
                        .setFireSoundVol(2.8f)
        );
    }

}
