/*
 * MiniM249 is a GenericGun with no overrides, configured as an automatic-only weapon with a
 * 100-round base magazine.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.GenericGun;

public class MiniM249 extends GenericGun {
    public MiniM249(){
        // Fire modes hold only 2 (auto), so there is no semi mode. The reload sound key is
        // item.mg3.reload rather than one named after this gun. Series is "mini_m249", bullet type
        // "rifle", gun type "mg".
        super(new Item.Properties().m_41487_(1), false, new int[]{2}, "item.mini_m249.fire", "item.mg3.reload", 1,"mini_m249","rifle","mg",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/mini_m249/mini_m249_basic.png")
                },
                new GunProperties()
                        .setBaseMagSize(100)
                        .setBaseSpread(1.0f)
                        .setMaxSpread(2.5f)
                        .setSpreadPreShoot(0.9f)
                        .setShootDelay(8)
                        .setIsFreeBolt(true)
                        .setReloadLength(96)
                        .setFullReloadLength(118)
                        .setAdsSpeed(1.8f)
                        .setRecoilUp(2.5f)
                        .setRecoilRandom(0.4f)
                        .setRecoilDec(2.2f)
                        .setIsSniper(false)
                        .setAmmoPrice(5)
                        .setFireSoundVol(3.5f)
        );
    }

}
