/*
 * Mac10 is a one-handed GenericGun with semi and auto modes, bullet type "pistol" and gun type
 * "smg". Its only override adjusts how ReloadingHandler runs a reload.
 */
package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.guns.GenericGun;

public class Mac10 extends GenericGun {
    public Mac10() {
        // Unlike the rifles, it sets setIsFreeBolt(true), and its shoot delay of 6 is the shortest
        // here.
        super(new Item.Properties().m_41487_(1),
                true,
                new int[] {0, 2},
                "item.mac10.fire",
                "item.mac10.reload",
                1,
                "mac10",
                "pistol",
                "smg",
                new ResourceLocation[] {
                        new ResourceLocation("gunscraft", "textures/guns/mac10/mac10_basic.png")
                },
                new GunProperties().setBaseMagSize(30)
                        .setBaseSpread(0.8f)
                        .setMaxSpread(2.2f)
                        .setSpreadPreShoot(1f)
                        .setShootDelay(6)
                        .setReloadLength(40)
                        .setFullReloadLength(54)
                        .setIsFreeBolt(true)
                        .setAdsSpeed(8f)
                        .setRecoilUp(2.8f)
                        .setRecoilRandom(0.8f)
                        .setRecoilDec(2.5f)
                        .setAmmoPrice(5)
                        .setFireSoundVol(1.5f)
        );
    }

    @Override
    public boolean preReload(ItemStack gun, LivingEntity entity, boolean mainHand) {
        // The handler is touched only when the superclass accepts the reload; a refused reload
        // leaves its generic-reload flag as it was.
        boolean canReload = super.preReload(gun, entity, mainHand);
        if (canReload) {
            // Clients.armPose 0 turns the generic reload off; any other pose turns it on.
            ReloadingHandler.INSTANCE.setUsingGenericReload(Clients.armPose != 0);
        }
        return canReload;
    }
}
