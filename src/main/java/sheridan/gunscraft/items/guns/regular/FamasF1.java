/*
 * Defines a gun item whose constructor passes fixed settings to GenericGun, including three fire
 * modes {0,1,2} and a burst count of 3. The only override is shootCreateBulletShell.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.GenericGun;

public class FamasF1 extends GenericGun {
    public FamasF1(){
        // It is the only gun here that calls setBurstCount. The same chain sets a 25-round
        // magazine and a shoot delay of 7, the shortest among the rifles with "ar" strings.
        super(new Item.Properties().m_41487_(1), false, new int[]{0,1,2}, "item.famas_f1.fire", "item.m4a1.reload", 1,"ar","rifle","ar",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/famas_f1/famas_f1_basic.png")
                },
                new GunProperties()
                        .setBaseMagSize(25)
                        .setBaseSpread(0.65f)
                        .setMaxSpread(1.8f)
                        .setSpreadPreShoot(0.85f)
                        .setShootDelay(7)
                        .setIsFreeBolt(false)
                        .setReloadLength(46)
                        .setFullReloadLength(66)
                        .setBurstCount(3)
                        .setAdsSpeed(5.5f)
                        .setRecoilUp(3.2f)
                        .setRecoilRandom(0.35f)
                        .setRecoilDec(2.5f)
                        .setAmmoPrice(5)
                        .setFireSoundVol(2.8f)

        );
    }

    /**
     * Returns false, so shooting is reported to create no bullet shell, as with Beretta686 and
     * MG3.
     */
    @Override
    public boolean shootCreateBulletShell() {
        return false;
    }


}
