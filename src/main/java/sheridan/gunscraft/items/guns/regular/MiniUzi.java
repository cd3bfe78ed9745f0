/*
 * Defines the mini uzi as a GenericGun by passing fixed constructor arguments: fire and reload
 * sound keys, a texture, the "pistol" and "smg" labels, and a GunProperties chain for magazine,
 * spread, timing and recoil. It also overrides preReload so that, once the parent allows a reload,
 * the shared ReloadingHandler is told whether to use its generic reload, based on the client arm
 * pose.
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

/**
 * Of the three guns shown, only this one sets setIsFreeBolt(true) and passes true as the first
 * boolean.
 */
public class MiniUzi extends GenericGun {
    public MiniUzi() {
        super(new Item.Properties().m_41487_(1),
                true,
                new int[] {0, 2},
                "item.mini_uzi.fire",
                "item.mp5.reload",
                1,
                "uzi",
                "pistol",
                "smg",
                new ResourceLocation[] {
                        new ResourceLocation("gunscraft", "textures/guns/mini_uzi/mini_uzi_basic.png")
                },
                new GunProperties().setBaseMagSize(25)
                        .setBaseSpread(0.7f)
                        .setMaxSpread(1.9f)
                        .setSpreadPreShoot(1f)
                        .setShootDelay(8)
                        .setReloadLength(40)
                        .setFullReloadLength(54)
                        .setIsFreeBolt(true)
                        .setAdsSpeed(8f)
                        .setRecoilUp(2.7f)
                        .setRecoilRandom(0.7f)
                        .setRecoilDec(2.5f)
                        .setAmmoPrice(5)
                        .setFireSoundVol(1.5f)
        );
    }

    @Override
    public boolean preReload(ItemStack gun, LivingEntity entity, boolean mainHand) {
        // The parent decides whether the reload may start, and the handler flag is only written
        // when it agrees, so a refused reload leaves the previous flag in place.
        boolean canReload = super.preReload(gun, entity, mainHand);
        if (canReload) {
            // Any arm pose other than 0 selects the generic reload, and pose 0 turns it off.
            ReloadingHandler.INSTANCE.setUsingGenericReload(Clients.armPose != 0);
        }
        return canReload;
    }
}
