/*
 * Drives gun behaviour end to end through TestWorld. Each test starts a world, places guns and
 * ammo providers, presses the client's key mappings and advances ticks. It then checks ammo on
 * both the server player and TestWorld.client(), the live projectiles, PlayerStatus and the client
 * weapon statuses. The helpers share the static player set by start and the static sources list
 * filled by target, so any helper that touches player must run after start. Every press is
 * followed by TestWorld.tick, since the assertions read state that only the ticks produce.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

import sheridan.gunscraft.capability.PlayerStatus;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.entities.projectile.GenericProjectile;
import sheridan.gunscraft.events.ClientEvents;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.ammos.GenericAmmo;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.render.GunRenderContext;

class GunsTest {

    /**
     * Set by start or TestWorld.start and read by most helpers; a test that uses it must start a
     * world first.
     */
    private static ServerPlayer player;
    /**
     * Damage sources recorded by every mob made in target; the list is static and kept between
     * tests, so a test that reads index 0 clears it after placing its target.
     */
    private static final List<DamageSource> sources = new ArrayList<>();

    /**
     * The ammo count goes on the stack before the stack is placed, and one tick follows so the
     * client side sees it; the cast requires item to be a GenericGun.
     */
    private static GenericGun give(Item item, InteractionHand hand, int ammo) {
        ItemStack stack = new ItemStack(item);
        GenericGun gun = (GenericGun) item;
        gun.setAmmoLeft(stack, ammo);
        player.m_21008_(hand, stack);
        TestWorld.tick(1);
        return gun;
    }

    /**
     * Clients.afterPlayerReborn runs after the new player exists and before the gun is given, so
     * the client statuses are set up for this player.
     */
    private static GenericGun start(Supplier<Item> item, int ammo) {
        player = TestWorld.start();
        Clients.afterPlayerReborn();
        return give(item.get(), InteractionHand.MAIN_HAND, ammo);
    }

    private static int ammo(Player p) {
        // Works on the server player and the client player alike, which is how tests compare the
        // two sides; it throws ClassCastException if the stack's item is not a GenericGun.
        return ((GenericGun) p.m_21205_().m_41720_()).getAmmoLeft(p.m_21205_());
    }

    /**
     * Returns the stack so a test can read the points left after a reload or merge has drawn from
     * it; one tick lets the client see the new inventory.
     */
    private static ItemStack provider(Item item, int points) {
        ItemStack stack = new ItemStack(item);
        ((GenericAmmo) item).setAmmoLeft(stack, points);
        player.m_150109_().m_6836_(player.m_150109_().m_36050_(), stack);
        TestWorld.tick(1);
        return stack;
    }

    private static Mob target(double y, double z) {
        Level level = player.m_9236_();
        // An anonymous Mob whose damage hook records each source before the normal handling, so
        // tests can check the damage type and the attacker.
        Mob mob = new Mob(EntityType.f_20501_, level) {
            @Override
            public boolean m_6469_(DamageSource source, float amount) {
                sources.add(source);
                return super.m_6469_(source, amount);
            }
        };
        // Only y and z vary; the shooting tests use z as the range in blocks and y to choose body
        // height (0.5) or a head hit (0).
        mob.m_6034_(0, y, z);
        level.m_7967_(mob);
        return mob;
    }

    private static void click(KeyMapping key, int ticks) {
        key.press();
        TestWorld.tick(ticks);
        key.release();
        // The extra tick lets the release be handled before the caller asserts.
        TestWorld.tick(1);
    }

    private static long projectiles() {
        // Counts projectiles alive on the server; after a hit the count returns to 0.
        return ((ServerLevel) player.m_9236_()).allEntities().stream().filter(e -> e instanceof GenericProjectile).count();
    }

    private static PlayerStatus status() {
        return PlayerStatusProvider.getStatus(player);
    }

    private static KeyMapping attack() {
        return Minecraft.m_91087_().f_91066_.f_92096_;
    }

    private static KeyMapping use() {
        return Minecraft.m_91087_().f_91066_.f_92095_;
    }

    @Test
    void attackKeyShootsAProjectileThatHurtsTheTarget() {
        start(ModItems.AKM, 30);
        Mob mob = target(0.5, 12);
        // Cleared after spawning, so index 0 is this shot's source.
        sources.clear();
        attack().press();
        TestWorld.tick(1);
        assertEquals(29, ammo(player));
        assertEquals(29, ammo(TestWorld.client()));
        assertEquals(1, projectiles());
        assertTrue(status().lastShootRight > 0);
        // The fire sound must be recorded on the server level and on the client level.
        assertTrue(player.m_9236_().playedSounds.stream().anyMatch(s -> s.sound().m_11660_().m_135815_().equals("item.akm.fire")));
        assertTrue(TestWorld.client().m_9236_().playedSounds.stream().anyMatch(s -> s.sound().m_11660_().m_135815_().equals("item.akm.fire")));
        attack().release();
        TestWorld.tick(3);
        assertTrue(mob.m_21223_() < 20);
        // The damage uses the mod's projectile damage type and is credited to the shooting player.
        assertEquals("gunscraft.generic_projectile", sources.get(0).m_19385_());
        assertEquals(player, sources.get(0).m_7639_());
        assertEquals(0, projectiles());
    }

    @Test
    void fireModesSemiBurstAutoAndTheSwitchKey() {
        GenericGun famas = start(ModItems.FAMAS_F1, 25);
        click(attack(), 10);
        assertEquals(24, ammo(player));
        click(ClientEvents.SWITCH_FIRE_MODE, 1);
        assertEquals(1, famas.getFireMode(player.m_21205_()));
        // The client stack reads the same mode, and index 1 prints as Burst.
        assertEquals("Burst", GenericGun.getFireModeStr(famas.getFireMode(TestWorld.client().m_21205_())).getString());
        click(attack(), 10);
        assertEquals(21, ammo(player));
        click(ClientEvents.SWITCH_FIRE_MODE, 1);
        assertEquals(2, famas.getFireMode(player.m_21205_()));
        click(attack(), 14);
        assertEquals(11, ammo(player));
        click(attack(), 30);
        assertEquals(0, ammo(player));
        click(ClientEvents.SWITCH_FIRE_MODE, 1);
        assertEquals(0, famas.getFireMode(player.m_21205_()));
    }

    @Test
    void reloadKeyFillsTheMagazineFromTheProviderAndSwitchingItemsCancels() {
        start(ModItems.AKM, 10);
        ItemStack box = provider(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 2100);
        click(ClientEvents.RELOAD, 1);
        assertTrue(status().reloading);
        assertTrue(player.m_9236_().playedSounds.stream().anyMatch(s -> s.sound().m_11660_().m_135815_().equals("item.akm.reload")));
        // With the click's two ticks these 47 take the reload to its end, around the 2.5 s reload
        // time that the tooltip test lists.
        TestWorld.tick(47);
        assertEquals(30, ammo(player));
        assertEquals(2000, ((GenericAmmo) box.m_41720_()).getAmmoLeft(box));
        assertFalse(status().reloading);
        click(ClientEvents.RELOAD, 1);
        // With a full magazine the reload key starts no task.
        assertNull(ReloadingHandler.INSTANCE.taskMain);

        ((GenericGun) player.m_21205_().m_41720_()).setAmmoLeft(player.m_21205_(), 10);
        TestWorld.tick(1);
        // Held for 5 ticks so the reload is under way when the held item changes.
        click(ClientEvents.RELOAD, 5);
        // a tick on another item cancels it
        TestWorld.client().m_150109_().f_35977_ = 1;
        TestWorld.tick(1);
        TestWorld.client().m_150109_().f_35977_ = 0;
        // 60 ticks is past the reload time, so a reload still running would have filled the
        // magazine; the count stays 10.
        TestWorld.tick(60);
        assertEquals(10, ammo(player));
        assertFalse(status().reloading);
    }

    @Test
    void useKeyAimsAndReloadingEndsAiming() {
        start(ModItems.AKM, 5);
        provider(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 2100);
        ClientWeaponStatus aim = Clients.mainHandStatus;
        use().press();
        TestWorld.tick(3);
        assertTrue(aim.aiming.get());
        // 3 steps of the AKM's ADS speed 5.5 / 40
        assertEquals(3 * 5.5f / 40, aim.aimingProgress, 1e-5);
        TestWorld.tick(10);
        assertEquals(1f, aim.aimingProgress);
        // Reloading clears aiming while use is still pressed, and progress starts falling.
        click(ClientEvents.RELOAD, 1);
        assertFalse(aim.aiming.get());
        assertTrue(aim.aimingProgress < 1);
        use().release();
        // 70 ticks after release bring progress all the way back to 0.
        TestWorld.tick(70);
        assertEquals(0f, aim.aimingProgress);
    }

    @Test
    void manageAmmoKeyMergesPartialProviders() {
        start(ModItems.AKM, 0);
        Item kind = ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get();
        provider(kind, 1000);
        provider(kind, 1500);
        provider(kind, 300);
        provider(ModItems.PISTOL_AMMO_PROVIDER.get(), 10);
        // the off hand's provider is not merged and stays
        ItemStack off = new ItemStack(kind);
        ((GenericAmmo) kind).setAmmoLeft(off, 500);
        player.m_21008_(InteractionHand.OFF_HAND, off);
        click(ClientEvents.MANAGE_AMMO, 1);
        List<Integer> points = new ArrayList<>();
        // Scans the inventory list in slot order, so the expected order puts the full box first.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == kind) {
                points.add(((GenericAmmo) kind).getAmmoLeft(stack));
            }
        }
        assertEquals(List.of(2100, 700), points);
        assertTrue(!player.m_21206_().m_41619_() && ((GenericAmmo) kind).getAmmoLeft(player.m_21206_()) == 500);
        assertEquals(ModItems.PISTOL_AMMO_PROVIDER.get(), player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() instanceof GenericAmmo a && a != kind).findFirst().get().m_41720_());
    }

    @Test
    void tooltipsShowGunStatsAmmoPointsAndCash() {
        TestWorld.loader();
        String gun = tooltip(ModItems.AKM.get(), new ItemStack(ModItems.AKM.get()));
        for (String line : new String[]{"Damage: 14.0", "Max spread: 2.0", "Min spread: 0.85", "Bullet speed: 7.2", "Reload time: 2.5 s",
                "Recoil: 3.4", "Uses 5 ammo points per round", "Effective range: 5.5 chunks"}) {
            assertTrue(gun.contains(line), line + " in " + gun);
        }
        assertTrue(gun.contains("Ammo: " + Component.m_237115_(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get().m_5524_()).getString()));
        ItemStack box = new ItemStack(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((GenericAmmo) box.m_41720_()).setAmmoLeft(box, 700);
        // Provider tooltips show points left over the 2100 capacity.
        assertTrue(tooltip(box.m_41720_(), box).contains("700 / 2100"));
        ItemStack cash = new ItemStack(ModItems.CASH.get());
        // A count of 1000 shows Value: 4000, so each cash item counts for 4.
        cash.m_41721_(1000);
        assertTrue(tooltip(cash.m_41720_(), cash).contains("Value: 4000"));
    }

    private static String tooltip(Item item, ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Lines are joined with newlines so contains can match any single line.
        item.m_7373_(stack, null, lines, null);
        return String.join("\n", lines.stream().map(Component::getString).toList());
    }

    @Test
    void creativeShootsWithoutUsingAmmo() {
        start(ModItems.AKM, 30);
        // The flag is set on both sides, and the ammo count stays 30 while a projectile still
        // spawns.
        player.m_150110_().f_35937_ = true;
        TestWorld.client().m_150110_().f_35937_ = true;
        click(attack(), 1);
        assertEquals(30, ammo(player));
        assertEquals(1, projectiles());
    }

    @Test
    void offHandFiresOnlyOneHandedGuns() {
        start(ModItems.AKM, 0);
        // The main hand is emptied so the use key is left to the off hand.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        give(ModItems.AKM.get(), InteractionHand.OFF_HAND, 30);
        click(use(), 1);
        assertFalse(Clients.offHandStatus.holdingGun.get());
        assertEquals(0, Clients.offHandStatus.lastShoot);
        assertEquals(30, ((GenericGun) player.m_21206_().m_41720_()).getAmmoLeft(player.m_21206_()));
        assertEquals(0, projectiles());
        give(ModItems.PISTOL_9_MM.get(), InteractionHand.OFF_HAND, 15);
        click(use(), 1);
        assertTrue(Clients.offHandStatus.holdingGun.get());
        assertEquals(14, ((GenericGun) player.m_21206_().m_41720_()).getAmmoLeft(player.m_21206_()));
        // a two-handed gun in the off hand leaves the use key to the main hand's aiming
        give(ModItems.AKM.get(), InteractionHand.OFF_HAND, 30);
        give(ModItems.AKM.get(), InteractionHand.MAIN_HAND, 30);
        use().press();
        TestWorld.tick(2);
        // Read while use is still pressed, before the release can start ending the aim.
        boolean aiming = Clients.mainHandStatus.aiming.get();
        use().release();
        assertTrue(aiming);
    }

    /**
     * Fires one round straight through gun.shoot, with no key or client involved, and waits 60
     * ticks for the flight. Damage is 20 minus the remaining health, 20 being the health the tests
     * count from.
     */
    private static float shotLoss(GenericGun gun, double y, double z) {
        Mob mob = target(y, z);
        gun.shoot(player.m_21205_(), player, true, 0f);
        TestWorld.tick(60);
        mob.m_146870_();
        return 20 - mob.m_21223_();
    }

    @Test
    void damageFallsToMinDamageBeyondTheEffectiveRange() {
        GenericGun pistol = start(ModItems.PISTOL_9_MM, 15);
        float near = shotLoss(pistol, 0.5, 10);
        assertTrue(near >= 6.29f && near <= 7.71f, "near " + near);
        // 1.5 effective ranges: half way from the damage down to 4
        float between = shotLoss(pistol, 0.5, 84);
        assertTrue(between >= 5f && between <= 6f, "between " + between);
        assertEquals(4.0f, shotLoss(pistol, 0.5, 130), 1e-4);
    }

    @Test
    void headShotDoublesTheBodyShotAndShowsTheFeedback() {
        GenericGun pistol = start(ModItems.PISTOL_9_MM, 15);
        float body = shotLoss(pistol, 0.5, 5);
        assertEquals(0, Clients.headshotFeedBackDelay);
        // at 4 blocks a tick's flight ends just in front of the head
        Mob mob = target(0, 4);
        pistol.shoot(player.m_21205_(), player, true, 0f);
        TestWorld.tick(2);
        assertTrue(Clients.headshotFeedBackDelay > 0);
        float head = 20 - mob.m_21223_();
        assertTrue(body <= 7.71f && head >= 12.59f, body + " / " + head);
    }

    @Test
    void reloadFromAShortSupplyLoadsTheRoundsItsPointsPayFor() {
        GenericGun akm = start(ModItems.AKM, 0);
        ItemStack box = provider(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 12);
        akm.reload(player.m_21205_(), player, true);
        assertEquals(2, ammo(player));
        assertEquals(2, ((GenericAmmo) box.m_41720_()).getAmmoLeft(box));
    }

    @Test
    void dryFireDoesNotShootAndTheNextReloadIsAFullReload() throws InterruptedException {
        GenericGun akm = start(ModItems.AKM, 0);
        provider(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 2100);
        click(attack(), 1);
        assertTrue(Clients.mainHandStatus.dryFired);
        assertEquals(0, projectiles());
        click(ClientEvents.RELOAD, 1);
        // the gun's reload animation runs over the full reload's length
        Thread.sleep(50);
        long start = ReloadingHandler.INSTANCE.getLastStartReloadTime(true);
        long before = System.currentTimeMillis();
        ItemStack held = TestWorld.client().m_21205_();
        // Reload progress times the full length in ticks, divided by 20 ticks a second, gives the
        // seconds since the reload started.
        float seconds = new GunRenderContext(null, null, held, akm, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, true, 0, 0).getReloadProgress() * akm.getFullReloadLength(held) / 20f;
        long after = System.currentTimeMillis();
        // The seconds must lie between the wall-clock times read just before and after building
        // the context, with 1 ms of slack either way.
        assertTrue(seconds >= (before - start) / 1000f - 1e-3f && seconds <= (after - start) / 1000f + 1e-3f, seconds + " s");
        TestWorld.tick(55);
        assertEquals(0, ammo(player));
        TestWorld.tick(10);
        assertEquals(30, ammo(player));
        assertFalse(Clients.mainHandStatus.dryFired);
    }
}
