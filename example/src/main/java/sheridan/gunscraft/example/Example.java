package sheridan.gunscraft.example;

import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.Gunscraft;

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
        loader.stopServer();
    }

    private static void print(String what, java.util.List<?> keys) {
        System.out.println("Registered " + keys.size() + " " + what + ": " + keys);
    }
}
