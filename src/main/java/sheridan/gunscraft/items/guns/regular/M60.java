/*
 * Defines a gun item that passes fixed settings to GenericGun and adds nothing else. It has the
 * single fire mode {2} and shares the mg3 reload sound key and the "mg" string with MG3.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.GenericGun;

public class M60 extends GenericGun {
    public M60(){
        // Sets the largest magazine here (160) with the longest reload lengths, 108 and 128. It
        // calls setIsFreeBolt(true) as MG3 does and sets setIsSniper(false) explicitly.
        super(new Item.Properties().m_41487_(1), false, new int[]{2}, "item.m60.fire", "item.mg3.reload", 1,"m60","rifle","mg",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/m60/m60_basic.png")
                },
                new GunProperties()
                        .setBaseMagSize(160)
                        .setBaseSpread(0.9f)
                        .setMaxSpread(2.35f)
                        .setSpreadPreShoot(0.95f)
                        .setShootDelay(12)
                        .setIsFreeBolt(true)
                        .setReloadLength(108)
                        .setFullReloadLength(128)
                        .setAdsSpeed(1.5f)
                        .setRecoilUp(2.4f)
                        .setRecoilRandom(0.3f)
                        .setRecoilDec(1.9f)
                        .setIsSniper(false)
                        .setAmmoPrice(4)
                        .setFireSoundVol(4.0f)
        );
    }

}
