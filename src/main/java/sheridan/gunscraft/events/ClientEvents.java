/*
 * Turns the player's input into gun actions on the client. On each START tick with a player and no
 * pause, it records which hand holds a usable gun; with no screen open and not in spectator mode,
 * it drains the mod's key presses and the attack and use keys into reload, fire-mode, ammo-menu,
 * attachment-menu and shoot calls, sending matching packets. On each END tick it advances the
 * reload and hand-action handlers and, with a player and no pause, moves aiming progress, lets
 * spread settle and adds 50 to clientTime. onInteractionKey cancels the vanilla attack and use
 * actions while a gun is held. Key-edge fields and burst counters carry over from tick to tick.
 */
package sheridan.gunscraft.events;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

import sheridan.gunscraft.ClientWeaponStatus;
import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.items.guns.utils.HandActionHandler;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.ManageAmmoPacket;
import sheridan.gunscraft.network.packets.OpenAttachmentMenuPacket;
import sheridan.gunscraft.network.packets.ShootGunPacket;
import sheridan.gunscraft.network.packets.SwitchFireModePacket;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class ClientEvents {

    public static final String KEY_CATEGORY = "key.categories.gunscraft";
    public static final KeyMapping RELOAD = new KeyMapping("key.gunscraft.reload", GLFW.GLFW_KEY_R, KEY_CATEGORY);
    public static final KeyMapping SWITCH_FIRE_MODE = new KeyMapping("key.gunscraft.switch_fire_mode", GLFW.GLFW_KEY_V, KEY_CATEGORY);
    public static final KeyMapping MANAGE_AMMO = new KeyMapping("key.gunscraft.manage_ammo", GLFW.GLFW_KEY_M, KEY_CATEGORY);
    public static final KeyMapping OPEN_ATTACHMENTS = new KeyMapping("key.gunscraft.open_attachments", GLFW.GLFW_KEY_G, KEY_CATEGORY);

    // client game time in ms (50 per client tick): the shoot delays count in it
    public static long clientTime = 0;

    /**
     * Last tick's key state, so a press can be spotted as a change from up to down.
     */
    private static boolean attackWasDown = false;
    private static boolean useWasDown = false;
    /**
     * Shots still owed to a running burst in each hand; 0 means no burst is running.
     */
    private static int burstLeftMain = 0;
    private static int burstLeftOff = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (event.phase == TickEvent.Phase.START) {
            if (player == null || minecraft.m_91104_()) {
                return;
            }
            updateHandStatus(player);
            if (minecraft.f_91080_ == null && !player.m_5833_()) {
                handleModKeys(player);
                handleFireAndAim(minecraft, player);
            }
        } else {
            // These two tick in every END phase, even with no player or a paused game; only
            // aiming, spread and the clock wait for an unpaused player.
            ReloadingHandler.INSTANCE.tick();
            HandActionHandler.INSTANCE.tick();
            if (player != null && !minecraft.m_91104_()) {
                updateAimingAndSpread(player);
                clientTime += 50;
            }
        }
    }

    @SubscribeEvent
    public static void onInteractionKey(InputEvent.InteractionKeyMappingTriggered event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        boolean gunMain = player.m_21205_().m_41720_() instanceof IGenericGun;
        boolean gunOff = player.m_21206_().m_41720_() instanceof IGenericGun;
        if ((event.isAttack() && gunMain) || (event.isUseItem() && (gunMain || gunOff))) {
            event.setSwingHand(false);
            event.setCanceled(true);
        }
    }

    /**
     * The off hand counts only if its gun is one-handed and the main hand holds no gun or another
     * one-handed gun: two pistols both count, while a two-handed main-hand gun with an off-hand
     * pistol leaves the off hand out.
     */
    private static void updateHandStatus(LocalPlayer player) {
        Clients.clientPlayerId = player.m_19879_();
        ItemStack stackMain = player.m_21205_();
        ItemStack stackOff = player.m_21206_();
        IGenericGun gunMain = stackMain.m_41720_() instanceof IGenericGun gun ? gun : null;
        IGenericGun gunOff = stackOff.m_41720_() instanceof IGenericGun gun ? gun : null;
        Clients.mainHandStatus.holdingGun.set(gunMain != null);
        Clients.mainHandStatus.stack = stackMain;
        Clients.offHandStatus.holdingGun.set(gunOff != null && gunOff.canHoldInOneHand() && (gunMain == null || gunMain.canHoldInOneHand()));
        Clients.offHandStatus.stack = stackOff;
        if (gunMain == null) {
            Clients.mainHandStatus.aiming.set(false);
        }
    }

    /**
     * Each while loop uses up every queued press this tick. Reload is tried for both hands, a
     * fire-mode press goes to the main-hand gun or else a one-handed off-hand gun, the attachment
     * menu needs a main-hand GenericGun, and the ammo packet is sent in any case.
     */
    private static void handleModKeys(LocalPlayer player) {
        ItemStack stackMain = player.m_21205_();
        ItemStack stackOff = player.m_21206_();
        while (RELOAD.m_90859_()) {
            if (stackMain.m_41720_() instanceof GenericGun gun) {
                gun.preReload(stackMain, player, true);
            }
            if (stackOff.m_41720_() instanceof GenericGun gun && gun.canHoldInOneHand()) {
                gun.preReload(stackOff, player, false);
            }
        }
        while (SWITCH_FIRE_MODE.m_90859_()) {
            if (stackMain.m_41720_() instanceof GenericGun gun) {
                gun.switchFireMode(stackMain);
                // The mode changes locally at once; the packet's flag tells the receiver which
                // hand, true for the main hand.
                PacketHandler.simpleChannel.sendToServer(new SwitchFireModePacket(true));
            } else if (stackOff.m_41720_() instanceof GenericGun gun && gun.canHoldInOneHand()) {
                gun.switchFireMode(stackOff);
                PacketHandler.simpleChannel.sendToServer(new SwitchFireModePacket(false));
            }
        }
        while (MANAGE_AMMO.m_90859_()) {
            PacketHandler.simpleChannel.sendToServer(new ManageAmmoPacket());
        }
        while (OPEN_ATTACHMENTS.m_90859_()) {
            if (stackMain.m_41720_() instanceof GenericGun) {
                PacketHandler.simpleChannel.sendToServer(new OpenAttachmentMenuPacket());
            }
        }
    }

    private static void handleFireAndAim(Minecraft minecraft, LocalPlayer player) {
        KeyMapping attack = minecraft.f_91066_.f_92096_;
        KeyMapping use = minecraft.f_91066_.f_92095_;
        boolean gunMain = player.m_21205_().m_41720_() instanceof GenericGun;
        boolean gunOff = player.m_21206_().m_41720_() instanceof GenericGun gun && gun.canHoldInOneHand();

        boolean attackDown = attack.m_90857_();
        boolean attackClicked = false;
        // Clicks are used up only when the hand has a gun, so otherwise they stay queued for
        // vanilla handling.
        if (gunMain) {
            while (attack.m_90859_()) {
                attackClicked = true;
            }
        }
        boolean useDown = use.m_90857_();
        boolean useClicked = false;
        if (gunMain || gunOff) {
            while (use.m_90859_()) {
                useClicked = true;
            }
        }

        if (gunMain) {
            // A press is either a queued click or the key going down since the last tick, so a
            // click shorter than a tick still counts.
            handleFire(player, true, attackDown, attackClicked || (attackDown && !attackWasDown));
        } else {
            burstLeftMain = 0;
        }
        if (gunOff) {
            handleFire(player, false, useDown, useClicked || (useDown && !useWasDown));
        } else {
            burstLeftOff = 0;
        }
        // Aiming needs a main-hand gun, no usable off-hand gun, use held down and no reload in
        // progress; with two guns, use fires the off hand instead.
        Clients.mainHandStatus.aiming.set(gunMain && !gunOff && useDown && !ReloadingHandler.INSTANCE.isReloading());

        // Stored only after the fire checks, so the next tick's edge test compares against this
        // tick.
        attackWasDown = attackDown;
        useWasDown = useDown;
    }

    /**
     * In mode 1 a press starts a burst of getBurstCount shots only when none is running, and each
     * tick tries at most one shot: a burst of 3 tries on the press tick and counts 3, 2, 1, 0 as
     * shots succeed. A failed try keeps the count, waiting out the shot delay, unless the gun is
     * empty, which ends the burst. Mode 2 fires whenever the key is held; every other mode fires
     * once per press.
     */
    private static void handleFire(LocalPlayer player, boolean mainHand, boolean down, boolean pressed) {
        ItemStack stack = mainHand ? player.m_21205_() : player.m_21206_();
        GenericGun gun = (GenericGun) stack.m_41720_();
        int fireMode = gun.getFireMode(stack);
        int burstLeft = mainHand ? burstLeftMain : burstLeftOff;
        if (fireMode == 1) {
            if (pressed && burstLeft == 0) {
                burstLeft = gun.getBurstCount();
            }
            if (burstLeft > 0) {
                if (tryShoot(gun, stack, player, mainHand)) {
                    burstLeft--;
                } else if (gun.getAmmoLeft(stack) <= 0) {
                    burstLeft = 0;
                }
            }
        } else {
            burstLeft = 0;
            if (fireMode == 2 ? down || pressed : pressed) {
                tryShoot(gun, stack, player, mainHand);
            }
        }
        if (mainHand) {
            burstLeftMain = burstLeft;
        } else {
            burstLeftOff = burstLeft;
        }
    }

    private static boolean tryShoot(GenericGun gun, ItemStack stack, LocalPlayer player, boolean mainHand) {
        // Taken before preShoot raises bulletSpread, so this shot uses the spread from before it,
        // never less than the gun's minimum.
        float spread = Math.max(Clients.bulletSpread, gun.getMinSpread(stack));
        // The local shot, sound and packet all use the same spread, and nothing is sent when
        // preShoot refuses.
        if (gun.preShoot(stack, player, mainHand)) {
            gun.shoot(stack, player, mainHand, spread);
            gun.playFireSound(stack, player);
            PacketHandler.simpleChannel.sendToServer(new ShootGunPacket(mainHand, spread));
            return true;
        }
        return false;
    }

    /**
     * Aim progress moves by adsSpeed × 0.025 per tick, kept between 0 and 1: a speed of 2 gives
     * 0.05, so 20 ticks from hip to full aim. Spread falls by a tenth of (max − min) each tick
     * down to the minimum, so it goes from max to min in 10 ticks; the off-hand gun is used only
     * when the main hand has none.
     */
    private static void updateAimingAndSpread(LocalPlayer player) {
        ItemStack stack = player.m_21205_();
        ClientWeaponStatus status = Clients.mainHandStatus;
        if (stack.m_41720_() instanceof GenericGun gun) {
            float step = gun.getAdsSpeed(stack) * 0.025f;
            status.aimingProgress = status.aiming.get() ? Math.min(1f, status.aimingProgress + step) : Math.max(0f, status.aimingProgress - step);
        } else {
            status.aimingProgress = 0f;
            stack = player.m_21206_();
        }
        if (stack.m_41720_() instanceof GenericGun gun) {
            float minSpread = gun.getMinSpread(stack);
            Clients.bulletSpread = Math.max(minSpread, Clients.bulletSpread - (gun.getMaxSpread(stack) - minSpread) * 0.1f);
        }
    }

    @Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class KeyMappings {

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(RELOAD);
            event.register(SWITCH_FIRE_MODE);
            event.register(MANAGE_AMMO);
            event.register(OPEN_ATTACHMENTS);
        }
    }
}
