/*
 * Defines a pistol item on GenericGun whose only added behaviour is at reload start. When the
 * superclass accepts a reload, it tells ReloadingHandler whether to use the generic reload, based
 * on the client's arm pose. Its constructor is the only one here that passes true as the second
 * argument, and it also calls setIsPistol(true).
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

public class M1911 extends GenericGun {
    public M1911() {
        super(new Item.Properties().m_41487_(1), true, new int[]{0}, "item.m1911.fire", "item.pistol_9mm.reload", 1,"m1911","pistol","pistol",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/m1911/m1911_basic.png")
                },
                new GunProperties()
                        .setBaseMagSize(7)
                        .setBaseSpread(0.6f)
                        .setMaxSpread(1.8f)
                        .setSpreadPreShoot(1.2f)
                        .setShootDelay(16)
                        .setReloadLength(38)
                        .setFullReloadLength(52)
                        .setAdsSpeed(8.0f)
                        .setRecoilUp(3.7f)
                        .setRecoilRandom(0.7f)
                        .setRecoilDec(2.6f)
                        .setIsPistol(true)
                        .setAmmoPrice(7)
                        .setFireSoundVol(1.5f)
        );
    }

    @Override
    public boolean preReload(ItemStack gun, LivingEntity livingEntity, boolean mainHand) {
        // The superclass decides whether the reload may begin, and its answer is returned
        // unchanged.
        boolean result = super.preReload(gun,livingEntity,mainHand);
        // ReloadingHandler is updated only when the reload starts, so a refused reload leaves its
        // previous setting in place. Clients.armPose is a static value read at this moment, and a
        // pose of 0 passes false.
        if(result){
            // any arm pose other than 0 uses the generic reload
            ReloadingHandler.INSTANCE.setUsingGenericReload(Clients.armPose != 0);
        }
        return result;
    }
}
