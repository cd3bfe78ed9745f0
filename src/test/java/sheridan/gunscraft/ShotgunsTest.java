/*
 * Tests chambering, shell-by-shell reloading and multi-pellet shots against a running client and
 * server. Each test starts a fresh world, puts a gun with a set ammo count in hotbar slot 0 and
 * its ammo provider in slot 1, then presses keys for one tick each and advances the clock with
 * `TestWorld.tick`. A shot is counted as the `GenericProjectile` entities whose ids exceed every
 * id that existed before the press. Ammo is read from the server's main-hand stack, while
 * chambering flags and sounds are checked on both the server and the client. The tick counts are
 * part of what is tested, so changing one changes which shell or shot has happened by then.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.DoubleSummaryStatistics;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

import sheridan.gunscraft.capability.PlayerStatus;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.entities.projectile.GenericProjectile;
import sheridan.gunscraft.events.ClientEvents;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.guns.BoltActionGun;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.items.guns.RegularShotGun;
import sheridan.gunscraft.items.guns.utils.HandActionHandler;
import sheridan.gunscraft.sounds.SoundEvents;

class ShotgunsTest {

    /** the gun (with that ammo) in hotbar slot 0, its ammo provider (with those points) in slot 1 */
    private static ItemStack hold(ServerPlayer player, Item item, int ammo, int points) {
        // Any item that is not a `GenericGun` fails here with a `ClassCastException`.
        GenericGun gun = (GenericGun) item;
        ItemStack stack = new ItemStack(gun);
        gun.setAmmoLeft(stack, ammo);
        player.m_150109_().m_6836_(0, stack);
        ItemStack provider = new ItemStack(gun.ammoSelector.getAmmo());
        // Points are taken as max damage minus damage, so setting damage to max − points leaves
        // exactly `points`; for example, 10 gives damage max − 10.
        provider.m_41721_(provider.m_41776_() - points);
        // With `points` at 0, slot 1 is left empty rather than holding a spent provider.
        player.m_150109_().m_6836_(1, points > 0 ? provider : ItemStack.f_41583_);
        // past the shoot delay of an earlier test's shot
        TestWorld.tick(10);
        // Returns the very stack put in slot 0, so callers can read its item later.
        return stack;
    }

    private static int ammo(ServerPlayer player) {
        // Reads the server player's main hand, which stays slot 0 as long as the selected slot is
        // 0.
        return ((GenericGun) player.m_21205_().m_41720_()).getAmmoLeft(player.m_21205_());
    }

    private static void press(KeyMapping key) {
        // The key is held for exactly one tick and then released, so later ticks do not see it
        // still down.
        key.press();
        TestWorld.tick(1);
        key.release();
    }

    /** the fire key pressed for one tick; the projectiles that shot spawned on the server */
    private static List<Entity> fire(ServerPlayer player) {
        // This is the highest entity id before the press; `orElse(0)` covers a level with no
        // entities.
        int last = player.m_9236_().allEntities().stream().mapToInt(Entity::m_19879_).max().orElse(0);
        press(Minecraft.m_91087_().f_91066_.f_92096_);
        // Entity ids only grow, so only projectiles spawned by this press pass the filter; a
        // shotgun shell gives one entry per pellet.
        return player.m_9236_().allEntities().stream().filter(e -> e instanceof GenericProjectile && e.m_19879_() > last).toList();
    }

    private static PlayerStatus status(ServerPlayer player) {
        // Gives null without the capability, and callers dereference it at once, so a missing
        // capability fails the test.
        return player.getCapability(PlayerStatusProvider.CAPABILITY).orElse(null);
    }

    private static boolean played(Level level, String sound) {
        // Compares by identity against the registered sound event.
        return level.playedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.get(sound));
    }

    @Test
    void awpChambersAfterEachShot() {
        ServerPlayer player = TestWorld.start();
        BoltActionGun awp = (BoltActionGun) ModItems.AWP.get();
        hold(player, awp, 5, 0);
        assertEquals(1, fire(player).size());
        // The chamber flag is set on both the server's and the client's copy of the stack.
        assertTrue(awp.getNeedChamber(player.m_21205_()));
        assertTrue(awp.getNeedChamber(TestWorld.client().m_21205_()));
        TestWorld.tick(awp.chamberLength);
        assertFalse(awp.getNeedChamber(player.m_21205_()));
        assertFalse(awp.getNeedChamber(TestWorld.client().m_21205_()));
        // `lastChamber` becomes positive once a chamber has finished.
        assertTrue(status(player).lastChamber > 0);
        assertTrue(played(player.m_9236_(), awp.chamberSound));
        assertTrue(played(Minecraft.m_91087_().f_91073_, awp.chamberSound));
        assertEquals(1, fire(player).size());
        // 5 − 2 shots = 3.
        assertEquals(3, ammo(player));
    }

    @Test
    void noSecondShotBeforeChambering() {
        ServerPlayer player = TestWorld.start();
        BoltActionGun m700 = (BoltActionGun) ModItems.M700.get();
        hold(player, m700, 5, 0);
        fire(player);
        // Five ticks before chambering ends, a press fires nothing.
        TestWorld.tick(m700.chamberLength - 5);
        assertTrue(fire(player).isEmpty());
        // switching items drops the task: the gun stays unchambered, the next fire press only chambers
        TestWorld.client().m_150109_().f_35977_ = 2;
        TestWorld.tick(1);
        // One tick after the slot change, the pending hand task is already cleared.
        assertNull(HandActionHandler.INSTANCE.task);
        TestWorld.client().m_150109_().f_35977_ = 0;
        TestWorld.tick(1);
        assertTrue(m700.getNeedChamber(player.m_21205_()));
        // This press only restarts chambering and spawns no projectile.
        assertTrue(fire(player).isEmpty());
        TestWorld.tick(m700.chamberLength);
        // 4 = 5 minus the first shot only, so the blocked presses used no ammo.
        assertEquals(4, ammo(player));
        assertEquals(1, fire(player).size());
        assertEquals(3, ammo(player));
    }

    @Test
    void xm1014ReloadsShellByShell() {
        ServerPlayer player = TestWorld.start();
        GenericGun xm = (GenericGun) ModItems.XM1014.get();
        hold(player, xm, 0, 100);
        press(ClientEvents.RELOAD);
        assertTrue(status(player).reloading);
        // After the press tick plus 18 ticks, no shell is in yet but the client has played the
        // charge sound.
        TestWorld.tick(18);
        assertEquals(0, ammo(player));
        assertTrue(played(Minecraft.m_91087_().f_91073_, "item.ar.charge"));
        TestWorld.tick(2);
        // The first shell lands within the next 2 ticks, and the second 13 ticks after that.
        assertEquals(1, ammo(player));
        TestWorld.tick(13);
        assertEquals(2, ammo(player));
        TestWorld.tick(100);
        // 134 ticks in, the tube is at 7 and the reload has ended on its own.
        assertEquals(7, ammo(player));
        // Each loaded shell costs `getAmmoPrice()` points, so 7 shells leave 100 − 7 × price on
        // the provider.
        assertEquals(100 - 7 * xm.getAmmoPrice(), xm.ammoSelector.getAmmoLeft(player.m_150109_().m_8020_(1)));
        assertFalse(status(player).reloading);
    }

    @Test
    void shellReloadStoppedByFiring() {
        ServerPlayer player = TestWorld.start();
        hold(player, ModItems.M870.get(), 1, 100);
        press(ClientEvents.RELOAD);
        // 20 ticks pass task tick 17, so one shell goes in: 1 → 2.
        TestWorld.tick(20);
        assertEquals(2, ammo(player));
        // Firing mid-reload spends a shell (8 pellets, 2 → 1) and ends the reload.
        assertEquals(8, fire(player).size());
        assertEquals(1, ammo(player));
        assertFalse(status(player).reloading);
        TestWorld.tick(60);
        // The reload does not resume afterwards.
        assertEquals(1, ammo(player));
    }

    @Test
    void shellReloadStoppedWhenPointsRunOut() {
        ServerPlayer player = TestWorld.start();
        // 10 points pay for 2 shells: it stops with the second (shells at task ticks 17, 32, 47)
        hold(player, ModItems.M870.get(), 0, 10);
        press(ClientEvents.RELOAD);
        // The press tick plus 32 reaches task tick 32, the second shell.
        TestWorld.tick(32);
        assertEquals(2, ammo(player));
        // The provider stack becomes empty once its points reach zero.
        assertTrue(player.m_150109_().m_8020_(1).m_41619_());
        assertFalse(status(player).reloading);
        // points taken once it has started: it stops at the first shell they no longer pay for
        hold(player, ModItems.M870.get(), 0, 100);
        press(ClientEvents.RELOAD);
        ItemStack provider = player.m_150109_().m_8020_(1);
        // Cut to 5 points after the press; that pays for the first shell only.
        provider.m_41721_(provider.m_41776_() - 5);
        TestWorld.tick(32);
        assertEquals(1, ammo(player));
        assertFalse(status(player).reloading);
    }

    @Test
    void shotgunShotFiresSpreadPellets() {
        ServerPlayer player = TestWorld.start();
        hold(player, ModItems.XM1014.get(), 7, 0);
        List<Entity> pellets = fire(player);
        assertEquals(8, pellets.size());
        // Takes the x component of each pellet's motion.
        DoubleSummaryStatistics sideways = pellets.stream().mapToDouble(e -> e.m_20184_().f_82479_).summaryStatistics();
        // A spread wider than 1e-3 shows the pellets did not all leave in one direction.
        assertTrue(sideways.getMax() - sideways.getMin() > 1e-3);
        assertEquals(6, ammo(player));
        // the gun's own pellet count
        RegularShotGun xm = (RegularShotGun) ModItems.XM1014.get();
        // `bulletPreShot` lives on the shared registered item, so it is put back to 8 before
        // asserting; otherwise a failed assert would leave 5 pellets for later tests.
        xm.bulletPreShot = 5;
        hold(player, xm, 7, 0);
        int fired = fire(player).size();
        xm.bulletPreShot = 8;
        assertEquals(5, fired);
    }

    @Test
    void berettaFiresOneBarrelOrBothAndReloadsBoth() {
        ServerPlayer player = TestWorld.start();
        GenericGun beretta = (GenericGun) ModItems.BERETTA_686.get();
        hold(player, beretta, 2, 100);
        // The default mode fires one barrel: 8 pellets, 2 → 1.
        assertEquals(8, fire(player).size());
        assertEquals(1, ammo(player));
        press(ClientEvents.SWITCH_FIRE_MODE);
        press(ClientEvents.RELOAD);
        // One base reload length refills both barrels.
        TestWorld.tick(beretta.getBaseReloadLength(player.m_21205_()));
        assertEquals(2, ammo(player));
        // The mode value set by the switch, 4, survives the reload.
        assertEquals(4, beretta.getFireMode(player.m_21205_()));
        // Clears the played sounds so the check below sees only this shot.
        player.m_9236_().playedSounds.clear();
        Minecraft.m_91087_().f_91073_.playedSounds.clear();
        // Both barrels fire: 16 = 2 × 8 pellets, 2 → 0.
        assertEquals(16, fire(player).size());
        assertTrue(played(player.m_9236_(), "item.beretta_686.fire") && played(Minecraft.m_91087_().f_91073_, "item.beretta_686.fire"));
        assertEquals(0, ammo(player));
        // The muzzle flash state is stored in the stack's modifiable data.
        assertEquals("volley", beretta.getModifiableData(player.m_21205_()).m_128461_("muzzle_flash_state"));
    }

    @Test
    void volleyWithOneShellLeft() {
        ServerPlayer player = TestWorld.start();
        ItemStack stack = hold(player, ModItems.BERETTA_686.get(), 1, 0);
        press(ClientEvents.SWITCH_FIRE_MODE);
        // With one shell, the two-barrel mode fires only 8 pellets.
        assertEquals(8, fire(player).size());
        assertEquals(0, ammo(player));
        // The flash state reads "normal_down" here, not the full-volley value.
        assertEquals("normal_down", ((GenericGun) stack.m_41720_()).getModifiableData(player.m_21205_()).m_128461_("muzzle_flash_state"));
    }
}
