package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SmokeParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.capability.PlayerStatus;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.data.VendingMachineProductsHandler;
import sheridan.gunscraft.events.ClientEvents;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.guns.GenericGun;

/**
 * Data packs replace each gun's static properties, and those stay for the whole JVM. Every test
 * puts back the stats and vending lists kept here.
 */
class DataTest {

    /** the guns' own stats: data packs replace them for the JVM, later tests need them back */
    private static final Map<Item, GunProperties> OWN = new HashMap<>();

    @BeforeAll
    static void keepOwnStats() {
        TestWorld.loader();
        // The original properties objects are kept before any pack loads, so that assertSame can
        // tell them apart later.
        ForgeRegistries.ITEMS.getValues().stream().filter(i -> i instanceof GenericGun).forEach(i -> OWN.put(i, ((GenericGun) i).properties));
    }

    @AfterEach
    void restore() {
        OWN.forEach((item, properties) -> ((GenericGun) item).properties = properties);
        // Tests replace or clear the vending lists, so they are registered again.
        Commons.INSTANCE.registerVendingMachineProducts();
    }

    private static Path pack(String name) throws URISyntaxException {
        return Path.of(DataTest.class.getResource("/packs/" + name).toURI());
    }

    private static ItemStack hold(Player player, Item item, int ammo) {
        ItemStack stack = new ItemStack(item);
        ((GenericGun) item).setAmmoLeft(stack, ammo);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        TestWorld.tick(1);
        return stack;
    }

    /**
     * No tick follows the release. The caller decides how long to wait.
     */
    private static void click(KeyMapping key) {
        key.press();
        TestWorld.tick(1);
        key.release();
    }

    private static String products(String category) {
        // Entries keep list order, so assertions on this string also check the order.
        return VendingMachine.products.get(category).stream().map(p -> ForgeRegistries.ITEMS.getKey(p.item) + "=" + p.price).collect(Collectors.joining(","));
    }

    @Test
    void gunStatsFromADataPackReachTheClientAndTheShots() throws Exception {
        GenericGun akm = (GenericGun) ModItems.AKM.get();
        ServerPlayer player = TestWorld.start(pack("guns"));
        // The server reads 40 from the pack.
        assertEquals(40, akm.properties.baseMagSize);
        // a client of another server still holds the gun's own stats until UpdateGunPropertiesPacket comes
        akm.properties = OWN.get(akm);
        // After one tick the client has received the pack's stats, replacing the ones put back
        // above.
        TestWorld.tick(1);
        assertEquals(40, akm.getMagSize(new ItemStack(akm)));
        assertEquals(3f, akm.properties.projectileData.baseDamage);
        // The pack does not list the AWP, so it keeps the very same properties object.
        assertSame(OWN.get(ModItems.AWP.get()), ((GenericGun) ModItems.AWP.get()).properties);
        Mob mob = new Mob(EntityType.f_20501_, player.m_9236_());
        mob.m_6034_(0, 0.5, 8);
        player.m_9236_().m_7967_(mob);
        hold(player, akm, 40);
        click(Minecraft.m_91087_().f_91066_.f_92096_);
        TestWorld.tick(3);
        float loss = 20 - mob.m_21223_();
        // This band, 2.69 to 3.31, is centred on the pack's damage of 3.
        assertTrue(loss >= 2.69f && loss <= 3.31f, "loss " + loss);
    }

    @Test
    void malformedGunFileIsSkipped() throws Exception {
        TestWorld.start(pack("guns"));
        TestWorld.tick(1);
        // A malformed file leaves that gun with its original properties object.
        assertSame(OWN.get(ModItems.MP5.get()), ((GenericGun) ModItems.MP5.get()).properties);
    }

    @Test
    void vendingProductsFromADataPackReplaceTheClientsListsWithoutBadEntries() throws Exception {
        TestWorld.start(pack("shop"));
        // This is read before the client update. A category missing from the pack must keep its
        // list.
        String ammo = products("ammo");
        TestWorld.tick(1);
        assertEquals("gunscraft:akm=999", products("weapons"));
        // Bad entries are dropped. Cash comes first at -1, then the pack's diamond price.
        assertEquals("gunscraft:cash=-1,minecraft:diamond=300", products("economy"));
        assertEquals(ammo, products("ammo"));
    }

    @Test
    void dataGenerationWritesTheProductsFileThatLoadsAsADataPack(@TempDir Path out) throws IOException {
        TestWorld.loader().gatherData(out);
        assertTrue(Files.exists(out.resolve("data/gunscraft/vending_machine_products/vending_machine_products_register.json")));
        TestWorld.start(out);
        Map<String, List<VendingMachineProductsHandler.ProductMapping>> loaded = VendingMachineProductsHandler.loadedProducts;
        assertEquals(VendingMachine.products.get("weapons").size(), loaded.get("weapons").size());
        assertEquals(VendingMachine.products.get("attachments").size(), loaded.get("attachments").size());
        assertEquals("gunscraft:pistol_9mm", loaded.get("weapons").get(0).item);
        // Cash (price -1) is not sold: the handler drops it and the client puts it back first
        assertEquals(VendingMachine.products.get("economy").size() - 1, loaded.get("economy").size());
        // The lists are emptied so the next tick must refill them from what the server loaded.
        VendingMachine.products.values().forEach(List::clear);
        TestWorld.tick(1);
        assertEquals("gunscraft:cash=-1,minecraft:gold_ingot=50,minecraft:emerald=100,minecraft:diamond=200", products("economy"));
        assertEquals(loaded.get("weapons").size(), VendingMachine.products.get("weapons").size());
    }

    @Test
    void playerStatusReachesTheClientCopiesOfThePlayerAndOfPlayersTrackingIt() {
        ModLoader loader = TestWorld.loader();
        loader.startServer();
        ServerPlayer other = loader.login("Other");
        ServerPlayer player = loader.login("Tester");
        GenericGun akm = (GenericGun) ModItems.AKM.get();
        ItemStack gun = new ItemStack(akm);
        akm.setAmmoLeft(gun, 30);
        akm.shoot(gun, other, true, 0f);
        TestWorld.tick(1);
        long shot = PlayerStatusProvider.getStatus(other).lastShootRight;
        assertTrue(shot > 0);
        // The other player's copy is looked up by entity id in the client level, the way a
        // tracking client sees it.
        assertEquals(shot, PlayerStatusProvider.getStatus((Player) loader.getClientLevel().m_6815_(other.m_19879_())).lastShootRight);
        player.m_150109_().m_6836_(1, new ItemStack(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get()));
        hold(player, akm, 10);
        click(ClientEvents.RELOAD);
        PlayerStatus client = PlayerStatusProvider.getStatus(TestWorld.client());
        assertTrue(client.reloading);
        // 70 ticks cover the AKM's 2.5 s reload, which is 50 ticks.
        TestWorld.tick(70);
        assertFalse(client.reloading);
    }

    @Test
    void respawnResetsTheClientsGunState() {
        ServerPlayer player = TestWorld.start();
        player.m_150109_().m_6836_(1, new ItemStack(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get()));
        hold(player, ModItems.AKM.get(), 10);
        click(ClientEvents.RELOAD);
        assertTrue(ReloadingHandler.INSTANCE.taskMain != null);
        TestWorld.loader().respawn(true);
        TestWorld.tick(1);
        assertNull(ReloadingHandler.INSTANCE.taskMain);
        assertFalse(Clients.mainHandStatus.holdingGun.get());
    }

    @Test
    void bulletHittingABlockShowsHitParticlesOffTheHitSide() throws Exception {
        ServerPlayer player = TestWorld.start();
        for (int x = -3; x <= 2; x++) {
            for (int y = -1; y <= 4; y++) {
                player.m_9236_().m_46597_(new BlockPos(x, y, 4), Blocks.f_50069_.m_49966_());
            }
        }
        hold(player, ModItems.AKM.get(), 30);
        List<Particle> particles = Minecraft.m_91087_().f_91061_.particles();
        // Only particles from this shot are counted.
        particles.clear();
        click(Minecraft.m_91087_().f_91066_.f_92096_);
        // This waits up to 5 ticks and stops at the first tick that produces particles.
        for (int i = 0; i < 5 && particles.isEmpty(); i++) {
            TestWorld.tick(1);
        }
        assertFalse(particles.isEmpty());
        for (Particle particle : particles) {
            assertTrue(particle instanceof SmokeParticle);
            assertEquals(4.0, field(particle, "f_107214_"), 1e-6);
            assertTrue(field(particle, "f_107217_") < 0, "flies north, off the hit side");
        }
    }

    private static double field(Particle particle, String name) throws ReflectiveOperationException {
        // The field is declared on Particle, so the lookup works for any subclass. A missing name
        // throws NoSuchFieldException.
        Field field = Particle.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getDouble(particle);
    }
}
