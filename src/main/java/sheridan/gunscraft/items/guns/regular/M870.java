/*
 * Defines a pump-action shotgun item on PumpActionShotGun whose constructor passes fixed settings,
 * including a pump sound key and a shell insert sound key. The only override is the sprinting
 * break delay.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.PumpActionShotGun;

public class M870 extends PumpActionShotGun {

    public M870() {
        // Between the textures and GunProperties come 6,19,5,300L, the pump sound key, 8 and 1.7f,
        // the insert sound key, and then 9 and 8. Beretta686 passes the same 8 in its own
        // constructor. Reload length and full reload length are both 15.
        super(new Item.Properties().m_41487_(1), new int[]{3}, "item.m870.fire", "item.m870.reload", 1,"blot_action","shotgun","shotgun",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/m870/m870_basic.png")
                },
                6,19,5,300L,"item.m870.m870_pump_action",8,1.7f,"item.m870.insert_shell",9,8,
                new GunProperties()
                        .setBaseMagSize(6)
                        .setBaseSpread(1.8f)
                        .setMaxSpread(2.8f)
                        .setSpreadPreShoot(1.5f)
                        .setShootDelay(40)
                        .setReloadLength(15)
                        .setFullReloadLength(15)
                        .setAdsSpeed(5.2f)
                        .setRecoilUp(4.2f)
                        .setRecoilRandom(1.0f)
                        .setRecoilDec(3.0f)
                        .setAmmoPrice(5)
                        .setFireSoundVol(4.0f)

        );
    }

    /**
     * Returns 2.0f, the lowest sprinting break delay among the three guns here that override it.
     */
    @Override
    protected float getSprintingBreakDelay() {
        return 2.0f;
    }

}
