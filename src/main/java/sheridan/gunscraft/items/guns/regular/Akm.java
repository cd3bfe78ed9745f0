/*
 * Akm is a GenericGun with no behaviour of its own; everything comes from the constructor
 * arguments and the GunProperties chain.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.GenericGun;

public class Akm extends GenericGun {
    public Akm() {
        // In GenericGun's parameter order, as MagShotGun passes it: not one-handed, fire modes 0
        // (semi) and 2 (auto), chamber count 1, series "akm", bullet type "rifle", gun type "ak".
        super(new Item.Properties().m_41487_(1), false, new int[]{0,2}, "item.akm.fire", "item.akm.reload", 1,"akm","rifle","ak",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/akm/akm_basic.png")
                },
                new GunProperties()
                        .setBaseMagSize(30)
                        .setBaseSpread(0.85f)
                        .setMaxSpread(2.0f)
                        .setSpreadPreShoot(1.0f)
                        .setShootDelay(10)
                        .setIsFreeBolt(false)
                        .setReloadLength(50)
                        .setFullReloadLength(64)
                        .setAdsSpeed(5.5f)
                        .setRecoilUp(3.4f)
                        .setRecoilRandom(0.7f)
                        .setRecoilDec(2.8f)
                        .setAmmoPrice(5)
                        .setFireSoundVol(3.2f)
        );
    }

}
