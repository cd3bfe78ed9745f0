/*
 * Defines a gun item on GenericGun with the single fire mode {2}. It passes fixed settings and
 * overrides shootCreateBulletShell to return false.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.GenericGun;

public class MG3 extends GenericGun {
    public MG3(){
        // Shares the mg3 reload sound key and the "mg" string with M60 but sets a 75-round
        // magazine, a shoot delay of 6 and shorter reload lengths of 90 and 112.
        // setIsFreeBolt(true) matches M60.
        super(new Item.Properties().m_41487_(1), false, new int[]{2}, "item.mg3.fire", "item.mg3.reload", 1,"mg3","rifle","mg",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/mg3/mg3_basic.png")
                },
                new GunProperties()
                        .setBaseMagSize(75)
                        .setBaseSpread(1.1f)
                        .setMaxSpread(2.8f)
                        .setSpreadPreShoot(1.0f)
                        .setShootDelay(6)
                        .setIsFreeBolt(true)
                        .setReloadLength(90)
                        .setFullReloadLength(112)
                        .setAdsSpeed(1.6f)
                        .setRecoilUp(3.5f)
                        .setRecoilRandom(0.5f)
                        .setRecoilDec(3.4f)
                        .setIsSniper(false)
                        .setAmmoPrice(4)
                        .setFireSoundVol(4.0f)
        );
    }

    /**
     * Returns false, so this gun reports that no bullet shell is created when it shoots.
     */
    @Override
    public boolean shootCreateBulletShell() {
        return false;
    }
}
