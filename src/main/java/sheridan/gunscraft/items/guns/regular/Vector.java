/*
 * Defines the vector as a GenericGun in the "pistol" and "smg" groups, configured through a
 * GunProperties chain. It is the only gun shown that passes three entries in its int array and
 * sets a burst count (2). It uses the "item.mac10.reload" key rather than a reload key named after
 * itself.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.GenericGun;

public class Vector extends GenericGun {
    /**
     * Its shoot delay of 6 is the lowest shown, and its recoil decrease of 1.5 is the lowest of
     * the three guns.
     */
    public Vector() {
        super(new Item.Properties().m_41487_(1),
                false,
                new int[] {0, 1, 2},
                "item.vector.fire",
                "item.mac10.reload",
                1,
                "vector",
                "pistol",
                "smg",
                new ResourceLocation[] {
                        new ResourceLocation("gunscraft", "textures/guns/vector/vector_basic.png")
                },
                new GunProperties().setBaseMagSize(13)
                        .setBaseSpread(0.8f)
                        .setMaxSpread(2.25f)
                        .setSpreadPreShoot(0.8f)
                        .setShootDelay(6)
                        .setReloadLength(52)
                        .setFullReloadLength(64)
                        .setBurstCount(2)
                        .setAdsSpeed(6f)
                        .setRecoilUp(2.2f)
                        .setRecoilRandom(0.8f)
                        .setRecoilDec(1.5f)
                        .setAmmoPrice(7)
                        .setFireSoundVol(2f)
        );
    }
}
