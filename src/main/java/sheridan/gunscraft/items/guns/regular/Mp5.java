/*
 * Mp5 is a GenericGun with no overrides, configured through constructor arguments and
 * GunProperties.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.GenericGun;

public class Mp5 extends GenericGun {
    public Mp5() {
        // Two-handed even though its bullet type is "pistol"; gun type "smg", series "mp5", semi
        // and auto modes. It never calls setIsFreeBolt, so that property keeps the GunProperties
        // default, unlike Mac10, which sets it true.
        super(new Item.Properties().m_41487_(1),
                false,
                new int[] {0, 2},
                "item.mp5.fire",
                "item.mp5.reload",
                1,
                "mp5",
                "pistol",
                "smg",
                new ResourceLocation[] {
                        new ResourceLocation("gunscraft", "textures/guns/mp5/mp5_basic.png")
                },
                new GunProperties().setBaseMagSize(30)
                        .setBaseSpread(0.65f)
                        .setMaxSpread(1.8f)
                        .setSpreadPreShoot(0.75f)
                        .setShootDelay(8)
                        .setReloadLength(46)
                        .setFullReloadLength(60)
                        .setAdsSpeed(6f)
                        .setRecoilUp(2.2f)
                        .setRecoilRandom(0.5f)
                        .setRecoilDec(2.5f)
                        .setAmmoPrice(5)
                        .setFireSoundVol(1.8f)
        );
    }
}
