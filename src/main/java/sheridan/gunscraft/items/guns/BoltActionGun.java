/*
 * A gun whose bolt must be worked after each shot that fires a round. shoot sets a need_chamber
 * flag in the stack's tag, and preShoot refuses while any hand action runs or the flag is set,
 * giving HandActionHandler a ChamberTask instead. That task counts ticks: it posts the chamber
 * sound at chamberSoundTick, sends ChamberGunPacket(true) at chamberDelay and, at chamberLength,
 * clears the flag and sends ChamberGunPacket(false). doChamber handles the same two stages: a
 * start stamps the chamber time and plays the sound, a finish clears the flag.
 */
package sheridan.gunscraft.items.guns;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.utils.HandActionHandler;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.ChamberGunPacket;
import sheridan.gunscraft.sounds.SoundEvents;

public class BoltActionGun extends GenericGun implements IChamberStatus {

    // ticks after the shot before the bolt is worked
    public int chamberDelay;
    // ticks from the shot until the round is chambered
    public int chamberLength;
    /**
     * Matched with ==, and the task's counter starts at 1, so a value of 0 or less never plays the
     * sound.
     */
    public int chamberSoundTick;
    public String chamberSound;

    public BoltActionGun(Item.Properties props, int[] fireModes, String normalFireSound, String normalReloadSound, int chamberCount, String seriesName, String bulletType, String type, ResourceLocation[] textures, int chamberDelay, int chamberLength, int chamberSoundTick, long chamberDelayMs, String chamberSound, GunProperties properties) {
        // Passes false for one-handed use, so ClientEvents never treats this gun as usable from
        // the off hand.
        super(props, false, fireModes, normalFireSound, normalReloadSound, chamberCount, seriesName, bulletType, type, textures, properties);
        this.chamberDelay = chamberDelay;
        this.chamberLength = chamberLength;
        this.chamberSoundTick = chamberSoundTick;
        this.chamberSound = chamberSound;
    }

    @Override
    public boolean active(ItemStack stack) {
        return true;
    }

    @Override
    public boolean getNeedChamber(ItemStack stack) {
        // A missing tag or key reads as false, so a new stack can fire without chambering first.
        return stack.m_41783_() != null && stack.m_41783_().m_128471_("need_chamber");
    }

    public void setNeedChamber(ItemStack stack, boolean needChamber) {
        stack.m_41784_().m_128379_("need_chamber", needChamber);
    }

    @Override
    public boolean preShoot(ItemStack stack, LivingEntity shooter, boolean mainHand) {
        // Any hand action in progress, not only chambering, blocks the shot.
        if (HandActionHandler.INSTANCE.task != null) {
            return false;
        }
        // Trying to fire with the bolt not yet worked starts the chamber task and fires nothing.
        if (getNeedChamber(stack)) {
            HandActionHandler.INSTANCE.onShoot(new ChamberTask(stack, this, false));
            return false;
        }
        boolean canShoot = super.preShoot(stack, shooter, mainHand);
        if (canShoot) {
            HandActionHandler.INSTANCE.onShoot(new ChamberTask(stack, this, false));
        }
        return canShoot;
    }

    @Override
    public void shoot(ItemStack stack, LivingEntity entity, boolean mainHand, float spread) {
        // Checked before super.shoot uses up the round, so an empty gun never gets the flag set.
        boolean loaded = getAmmoLeft(stack) > 0;
        super.shoot(stack, entity, mainHand, spread);
        if (loaded) {
            setNeedChamber(stack, true);
        }
    }

    /**
     * The gun parameter, not this, supplies the sound and clears the flag; a start also marks the
     * capability data as changed.
     */
    public void doChamber(ItemStack held, Player player, BoltActionGun gun, boolean startChamberAction) {
        if (startChamberAction) {
            player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent((status) -> {
                status.lastChamber = System.currentTimeMillis();
                status.dataChanged = true;
            });
            SoundEvents.playSound(gun.chamberSound, player, 1.0f, 1.0f);
        } else {
            gun.setNeedChamber(held, false);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class ChamberTask {
        public boolean restrictNBT;
        public ItemStack stack;
        public boolean completed;
        public BoltActionGun gun;
        public int tick;

        public ChamberTask(ItemStack stack, BoltActionGun gun, boolean restrictNBT) {
            this.stack = stack;
            this.gun = gun;
            this.restrictNBT = restrictNBT;
        }

        public void tick() {
            // Incremented before the checks, so the first call sees tick 1: with sound 5, delay 8
            // and length 20, the sound plays on call 5, the start packet goes on call 8 and the
            // task completes on call 20.
            tick++;
            if (tick == gun.chamberSoundTick) {
                SoundEvents.postSound(gun.chamberSound, Minecraft.m_91087_().f_91074_, 1.0f, 1.0f);
            }
            if (tick == gun.chamberDelay) {
                PacketHandler.simpleChannel.sendToServer(new ChamberGunPacket(true));
            }
            if (tick >= gun.chamberLength) {
                // HandActionHandler ticks the task only while the main hand holds this gun
                gun.setNeedChamber(Minecraft.m_91087_().f_91074_.m_21205_(), false);
                PacketHandler.simpleChannel.sendToServer(new ChamberGunPacket(false));
                completed = true;
            }
        }
    }
}
