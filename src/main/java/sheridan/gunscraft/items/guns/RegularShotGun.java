/*
 * Implements a shotgun that fires several projectiles per shot and reloads one shell at a time.
 * shoot records the fire time in the player's status capability and spends one round unless ammo
 * use is waived. It spawns projectiles through PumpActionShotGun.shotGunShoot only when the
 * level's m_5776_ check is false. preReload goes through preShellReload, which sizes the reload
 * and registers a ReloadingTask with ReloadingHandler. Each positive tick of that task calls
 * handleClientReload, which picks the tick on which a shell goes in and calls reloadSingle. The
 * task sends start, per-shell and end packets to the server, and ends once the expected count is
 * reached or the held stack changes.
 */
package sheridan.gunscraft.items.guns;

import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.events.IReloadingTask;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.ammos.GenericAmmo;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.ShotGunReloadPacket;
import sheridan.gunscraft.sounds.SoundEvents;

public class RegularShotGun extends GenericGun{

    /**
     * Passed as the first argument of shotGunShoot on every shot, together with gunSpread and the
     * caller's spread.
     */
    public int bulletPreShot;
    public float gunSpread;
    public String insertShellSound;
    // tick inside a shell cycle at which the shell goes in
    public int insertShellTick;
    // ticks before the first shell cycle
    public int reloadStartDelay;
    // tick at which the first shell goes in when the gun was empty
    public int emptyFirstShellLength;

    /**
     * Every argument before bulletPreShot goes to GenericGun unchanged. The last four ints set the
     * shell-reload timing read by handleClientReload.
     */
    public RegularShotGun(Item.Properties properties, boolean canHoldInOneHand, int[] fireModes, String normalFireSound, String normalReloadSound, int chamberCount, String seriesName, String bulletType, String type, ResourceLocation[] textures, int bulletPreShot, float gunSpread, String insertShellSound, int insertShellTick, int emptyFirstShellLength, int reloadStartDelay, GunProperties gunProperties) {
        super(properties, canHoldInOneHand, fireModes, normalFireSound, normalReloadSound, chamberCount, seriesName, bulletType, type, textures, gunProperties);
        this.bulletPreShot = bulletPreShot;
        this.gunSpread = gunSpread;
        this.insertShellSound = insertShellSound;
        this.insertShellTick = insertShellTick;
        this.reloadStartDelay = reloadStartDelay;
        this.emptyFirstShellLength = emptyFirstShellLength;
    }

    @Override
    public void shoot(ItemStack stack, LivingEntity entity, boolean mainHand, float spread) {
        // Nothing happens with an empty magazine or a non-player shooter, so mobs cannot fire
        // through this path.
        int left = this.getAmmoLeft(stack);
        if (left > 0 && entity instanceof Player player) {
            long now = System.currentTimeMillis();

            // The timestamp is wall-clock milliseconds, stored per hand, and dataChanged marks the
            // status for syncing. If the capability is absent this block is skipped, but the round
            // is still spent.
            player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent((status) -> {
                if (mainHand) {
                    status.lastShootRight = now;
                } else {
                    status.lastShootLeft = now;
                }

                status.dataChanged = true;
            });

            // Ammo is spent unless m_7500_ is true for the player and the creative-ammo config
            // flag is off.
            boolean useAmmo = !player.m_7500_() || CommonConfig.getCreativeModeUseAmmo();
            if (useAmmo) {
                --left;
                this.setAmmoLeft(stack, left);
            }

            // The projectiles are spawned only when m_5776_ on the entity's level returns false
            // and the gun has projectile data.
            if (!entity.m_9236_().m_5776_() && this.properties.projectileData != null) {
                PumpActionShotGun.shotGunShoot(bulletPreShot, 1, spread, gunSpread, entity, this.properties.projectileData);
            }

        }
    }

    @Override
    public boolean preReload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        // A customStatus of 1 marks a reload started from an empty magazine, which
        // handleClientReload times differently. handleClientReload is the per-tick handler.
        return preShellReload(this, stack, entity, mainHand, getAmmoLeft(stack) == 0 ? 1 : 0, this::handleClientReload);
    }

    @Override
    public void reload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        if (entity instanceof Player player) {
            GenericAmmo.onSingleReload(ammoSelector, player, stack, this);
        }
    }

    public void handleClientReload(RegularShotGun.ReloadingTask t, Player player) {
        // Example with reloadStartDelay 10, reloadLength 15 and insertShellTick 5: shell 0 goes in
        // at tick 15 and shell 1 at tick 30. From empty with emptyFirstShellLength 20, shell 0
        // goes in at tick 20 and shell 1 at 30 + 20 - 15 = 35.
        int insertAt = reloadStartDelay + t.reloadedCount * properties.reloadLength + insertShellTick;
        if (t.getCustomStatus() == 1) {
            // empty: the first shell's cycle lasts emptyFirstShellLength instead of reloadLength
            insertAt = t.reloadedCount == 0 ? emptyFirstShellLength : insertAt + emptyFirstShellLength - properties.reloadLength;
        }
        // The match is by equality, so each shell inserts at most once. reloadSingle raises
        // reloadedCount, which moves the next insertAt forward by reloadLength.
        if (t.tick == insertAt) {
            SoundEvents.postSound(insertShellSound, player, 1, 1);
            t.reloadSingle();
        }
    }

    /**
     * Example: a magazine of 8 holding 5 gives room 3. If GenericAmmo.preReload reports 10 rounds
     * available, the task expects 3 shells. entity is cast to Player without a check, so callers
     * must pass a player. The return value is whatever setTask reports.
     */
    public static boolean preShellReload(GenericGun gun, ItemStack stack, LivingEntity entity, boolean mainHand, int customStatus, BiConsumer<ReloadingTask, Player> handler) {
        int room = gun.getMagSize(stack) - gun.getAmmoLeft(stack);
        if (room <= 0) {
            return false;
        }
        int rounds = GenericAmmo.preReload(gun.ammoSelector, gun, (Player) entity);
        if (rounds <= 0) {
            return false;
        }
        return ReloadingHandler.INSTANCE.setTask(new ReloadingTask(stack, mainHand, customStatus, Math.min(room, rounds), handler));
    }

    /**
     * Client-side state for one shell-by-shell reload. The handler decides when shells go in, and
     * this class sends the server packets and tracks completion.
     */
    public static class ReloadingTask implements IReloadingTask, IBreakableReloading {
        public ItemStack stack;
        public boolean mainHand;
        public boolean completed;
        public int tick;
        public int reloadedCount;
        public int expectedCount;
        private final int customStatus;
        private final BiConsumer<ReloadingTask, Player> handler;
        private boolean started;

        public ReloadingTask(ItemStack stack, boolean mainHand, int customStatus, int expectedCount, BiConsumer<ReloadingTask, Player> handler) {
            this.stack = stack;
            this.mainHand = mainHand;
            this.customStatus = customStatus;
            this.expectedCount = expectedCount;
            this.handler = handler;
        }

        @Override
        public boolean isCompleted() {
            return completed;
        }

        @Override
        public void tick(Player clientPlayer, int point) {
            if (completed) {
                return;
            }
            ItemStack heldStack = mainHand ? clientPlayer.m_21205_() : clientPlayer.m_21206_();
            // The stack is taken from the hand picked by mainHand. Switching items there ends the
            // reload and still sends the end packet.
            if (!ItemStack.m_41656_(heldStack, stack)) {
                end();
                return;
            }
            if (!started) {
                started = true;
                PacketHandler.simpleChannel.sendToServer(new ShotGunReloadPacket(mainHand, false, true, false));
            }
            tick += point;
            if (point > 0) {
                handler.accept(this, clientPlayer);
            }
            if (reloadedCount >= expectedCount) {
                end();
            }
        }

        /**
         * Sends the packet with only the fourth argument set, once per inserted shell.
         */
        public void reloadSingle() {
            reloadedCount++;
            PacketHandler.simpleChannel.sendToServer(new ShotGunReloadPacket(mainHand, false, false, true));
        }

        @Override
        public void end() {
            // The completed guard makes end idempotent, so the end packet, with only the second
            // argument set, is sent once even if end is called again.
            if (!completed) {
                completed = true;
                PacketHandler.simpleChannel.sendToServer(new ShotGunReloadPacket(mainHand, true, false, false));
            }
        }

        @Override
        public ItemStack getStack() {
            return stack;
        }

        @Override
        public boolean isMainHand() {
            return mainHand;
        }

        @Override
        public int getCustomStatus() {
            return customStatus;
        }
    }
}
