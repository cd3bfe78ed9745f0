package sheridan.gunscraft.example;

import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.Gunscraft;
import sheridan.gunscraft.events.ClientEvents;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.ammos.GenericAmmo;
import sheridan.gunscraft.items.guns.GenericGun;

/**
 * Plays Forge's part for the mod, as a launcher would: loads it, fires its lifecycle and registry events,
 * starts a single-player world and logs a player in, then shows a few of the mod's jobs.
 * Arguments: [data-pack folder] (optional).
 */
public class Example {

    public static void main(String[] args) {
        ModLoader loader = ModLoader.load(Gunscraft.class);
        System.out.println("Loaded mod " + loader.getModId() + " (" + loader.getMod().getClass().getName() + ")");
        print("items", ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals("gunscraft")).toList());
        print("blocks", ForgeRegistries.BLOCKS.getKeys().stream().filter(k -> k.m_135827_().equals("gunscraft")).toList());
        print("entities", ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals("gunscraft")).toList());
        print("sounds", ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(k -> k.m_135827_().equals("gunscraft")).toList());

        loader.startServer(args.length > 0 ? new Path[]{Path.of(args[0])} : new Path[0]);
        ServerPlayer player = loader.login("Dev");
        System.out.println("Player " + player.m_7755_().getString() + " joined the single-player world");
        loader.tick();
        showGuns(loader, player);
        loader.stopServer();
    }

    static void showGuns(ModLoader loader, ServerPlayer player) {
        GenericGun pistol = (GenericGun) ModItems.PISTOL_9_MM.get();
        ItemStack gun = new ItemStack(pistol);
        pistol.setAmmoLeft(gun, 3);
        player.m_21008_(InteractionHand.MAIN_HAND, gun);
        GenericAmmo ammo = (GenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get();
        ItemStack box = new ItemStack(ammo);
        player.m_150109_().m_6836_(player.m_150109_().m_36050_(), box);
        Mob target = new Mob(EntityType.f_20501_, player.m_9236_());
        Vec3 at = player.m_20182_().m_82549_(player.m_20154_().m_82490_(8));
        target.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        player.m_9236_().m_7967_(target);
        loader.tick();
        System.out.println("Gun: pistol_9mm, ammo " + pistol.getAmmoLeft(gun) + " / " + pistol.getMagSize(gun) + ", provider points " + ammo.getAmmoLeft(box) + ", zombie 8 blocks ahead, health " + target.m_21223_());
        KeyMapping attack = Minecraft.m_91087_().f_91066_.f_92096_;
        attack.press();
        loader.tick();
        attack.release();
        loader.tick(5);
        System.out.println("Fired: ammo " + pistol.getAmmoLeft(gun) + ", zombie health " + target.m_21223_());
        ClientEvents.RELOAD.press();
        loader.tick();
        ClientEvents.RELOAD.release();
        loader.tick(pistol.getBaseReloadLength(gun));
        System.out.println("Reloaded: ammo " + pistol.getAmmoLeft(gun) + ", provider points " + ammo.getAmmoLeft(box));
    }

    private static void print(String what, java.util.List<?> keys) {
        System.out.println("Registered " + keys.size() + " " + what + ": " + keys);
    }
}
