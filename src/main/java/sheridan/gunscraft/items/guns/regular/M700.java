/*
 * Defines a bolt-action gun item on BoltActionGun whose constructor passes fixed settings and the
 * "item.m700.chamber" bolt sound key. The only override is the sprinting break delay.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.BoltActionGun;

public class M700 extends BoltActionGun {

    public M700() {
        // The bolt group 10,26,9,500L differs from Awp's only in the second value, where Awp
        // passes 32. Against Awp it also has lower spread, recoil up of 4.2f and a reload length
        // of 42.
        super(new Item.Properties().m_41487_(1), new int[]{3}, "item.m700.fire", "item.m700.reload", 1,"blot_action","rifle","rifle",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/m700/m700_basic.png")
                },
                10,26,9,500L,"item.m700.chamber",
                new GunProperties()
                        .setBaseMagSize(5)
                        .setBaseSpread(0.75f)
                        .setMaxSpread(1.85f)
                        .setSpreadPreShoot(1.0f)
                        .setShootDelay(50)
                        .setReloadLength(42)
                        .setFullReloadLength(66)
                        .setAdsSpeed(5.2f)
                        .setRecoilUp(4.2f)
                        .setRecoilRandom(1.0f)
                        .setRecoilDec(3.0f)
                        .setIsSniper(true)
                        .setAmmoPrice(4)
                        .setFireSoundVol(4.2f)

        );
    }

    /**
     * Returns 2.2f in place of the superclass value, between Awp's 2.5f and M870's 2.0f.
     */
    @Override
    protected float getSprintingBreakDelay() {
        return 2.2f;
    }

}
