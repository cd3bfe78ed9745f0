package sheridan.gunscraft.items.guns.regular;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.RegularShotGun;
import sheridan.gunscraft.sounds.SoundEvents;

public class Xm1014 extends RegularShotGun {
    public Xm1014() {
        super(new Item.Properties().m_41487_(1),
                false,
                new int[] {0},
                "item.xm1014.fire",
                "item.m870.reload",
                1,
                "xm1014",
                "shotgun",
                "shotgun",
                new ResourceLocation[] {
                        new ResourceLocation("gunscraft", "textures/guns/xm1014/xm1014_basic.png")
                },
                8,
                1.5f,
                "item.m870.insert_shell",
                5,
                20,
                7,
                new GunProperties().setBaseMagSize(7)
                        .setBaseSpread(1.7f)
                        .setMaxSpread(2.7f)
                        .setSpreadPreShoot(2.5f)
                        .setShootDelay(28)
                        .setReloadLength(13)
                        .setFullReloadLength(20)
                        .setAdsSpeed(3.5f)
                        .setRecoilUp(6f)
                        .setRecoilRandom(1f)
                        .setRecoilDec(3f)
                        .setAmmoPrice(5)
                        .setFireSoundVol(4.2f)
        );
    }

    /**
     * All checks are exact tick matches. A shell is counted only on its matching tick, and each
     * later match depends on the new count, so this must run on every tick or loading stops
     * advancing.
     */
    @Override
    public void handleClientReload(RegularShotGun.ReloadingTask t, Player entity) {
        int tick = t.tick;
        int status = t.getCustomStatus();
        if(status == 1) {
            // status 1: the first shell is loaded together with charging the bolt
            if(t.reloadedCount == 0) {
                // Both sounds play at tick 13, but the shell itself is counted only at tick 20.
                if(tick == 13) {
                    SoundEvents.postSound("item.ar.charge", entity, 1, 1);
                    SoundEvents.postSound("item.m870.insert_shell", entity, 1, 1);
                } if(tick == 20) t.reloadSingle();
            } else {
                // After the first shell, later shells come every 13 ticks: count 1 loads at tick
                // 32 and count 2 at tick 45.
                if(tick == 27 + (t.reloadedCount - 1) * 13 + 5) {
                    SoundEvents.postSound("item.m870.insert_shell", entity, 1, 1);
                    t.reloadSingle();
                }
            }
        } else {
            // With no bolt step, loading starts earlier: count 0 at tick 12 and count 1 at tick
            // 25, still 13 ticks apart.
            if(tick == 7 + t.reloadedCount * 13 + 5) {
                SoundEvents.postSound("item.m870.insert_shell", entity, 1, 1);
                t.reloadSingle();
            }
        }
    }
}
