/*
 * Pistol_9mm is a one-handed, semi-only GenericGun marked with setIsPistol(true). Its preReload
 * override chooses the ReloadingHandler's generic reload from the client arm pose, as Mac10 does.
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

public class Pistol_9mm extends GenericGun {
    public Pistol_9mm() {
        // Fire modes hold only 0 (semi); series "pistol_9mm", bullet and gun type both "pistol".
        // Base magazine is 15 and shoot delay 16, longer than Mac10's 6 and Mp5's 8.
        super(new Item.Properties().m_41487_(1), true, new int[]{0}, "item.pistol_9mm.fire", "item.pistol_9mm.reload", 1,"pistol_9mm","pistol","pistol",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/pistol_9mm/pistol_9mm_basic.png")
                },
                new GunProperties()
                        .setBaseMagSize(15)
                        .setBaseSpread(0.6f)
                        .setMaxSpread(1.8f)
                        .setSpreadPreShoot(1.2f)
                        .setShootDelay(16)
                        .setReloadLength(38)
                        .setFullReloadLength(52)
                        .setAdsSpeed(8.0f)
                        .setRecoilUp(3.2f)
                        .setRecoilRandom(0.7f)
                        .setRecoilDec(2.6f)
                        .setIsPistol(true)
                        .setAmmoPrice(5)
                        .setFireSoundVol(1.5f)
        );
    }

    @Override
    public boolean preReload(ItemStack gun, LivingEntity livingEntity, boolean mainHand) {
        // Only a reload the superclass accepts changes the handler; when it is refused, the flag
        // keeps its earlier value and false is returned.
        boolean result = super.preReload(gun, livingEntity, mainHand);
        if (result) {
            // any arm pose other than 0 uses the generic reload
            ReloadingHandler.INSTANCE.setUsingGenericReload(Clients.armPose != 0);
        }
        return result;
    }
}
