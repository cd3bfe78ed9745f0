/*
 * Defines a gun item with the single fire mode {0} that passes fixed settings to GenericGun and
 * adds no behaviour. It calls setIsSniper(true) while extending GenericGun rather than
 * BoltActionGun.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.GenericGun;

public class M82A1 extends GenericGun{
    public M82A1() {
        // Reuses the scar_h reload sound key and passes the "cal_50_rifle" string. Its properties
        // give the widest max spread here (3.0f), a pre-shoot spread of 2.5f and the loudest fire
        // sound here at 6.0f.
        super(new Item.Properties().m_41487_(1), false, new int[]{0}, "item.m82a1.fire", "item.scar_h.reload", 1,"m82a1","rifle","cal_50_rifle",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/m82a1/m82a1_basic.png")
                },
                new GunProperties()
                        .setBaseMagSize(10)
                        .setBaseSpread(1.0f)
                        .setMaxSpread(3.0f)
                        .setSpreadPreShoot(2.5f)
                        .setShootDelay(28)
                        .setIsFreeBolt(false)
                        .setReloadLength(52)
                        .setFullReloadLength(72)
                        .setAdsSpeed(3.5f)
                        .setRecoilUp(6.2f)
                        .setRecoilRandom(1.0f)
                        .setRecoilDec(3.0f)
                        .setIsSniper(true)
                        .setAmmoPrice(4)
                        .setFireSoundVol(6.0f)
        );
    }

}
