/*
 * Defines a bolt-action gun item whose constructor hands fixed settings, extra bolt-action
 * arguments and its own bolt sound key to BoltActionGun. The only override is the sprinting break
 * delay.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.BoltActionGun;

public class Awp extends BoltActionGun {

    public Awp() {
        // The group 10,32,9,500L sits between the textures and the bolt sound key and differs from
        // M700 only in its second value, 32 against 26. The chain also sets setIsSniper(true), a
        // 5-round magazine and a shoot delay of 50.
        super(new Item.Properties().m_41487_(1), new int[]{3}, "item.awp.fire", "item.m700.reload", 1,"blot_action","rifle","rifle",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/awp/awp_basic.png")
                },
                10,32,9,500L,"item.awp.bolt_action",
                new GunProperties()
                        .setBaseMagSize(5)
                        .setBaseSpread(0.85f)
                        .setMaxSpread(2.0f)
                        .setSpreadPreShoot(1.2f)
                        .setShootDelay(50)
                        .setReloadLength(46)
                        .setFullReloadLength(66)
                        .setAdsSpeed(4.5f)
                        .setRecoilUp(5)
                        .setRecoilRandom(1.0f)
                        .setRecoilDec(3.0f)
                        .setIsSniper(true)
                        .setAmmoPrice(5)
                        .setFireSoundVol(4.5f)

        );
    }

    /**
     * Returns 2.5f in place of the superclass value; M700 returns 2.2f and M870 returns 2.0f.
     */
    @Override
    protected float getSprintingBreakDelay() {
        return 2.5f;
    }

}
