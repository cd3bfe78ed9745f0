package sheridan.gunscraft;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/** Boots the mod once per JVM as the example does, and starts a fresh single-player world per test. */
public final class TestWorld {

    private TestWorld() {
    }

    public static ModLoader loader() {
        return ModLoader.load(Gunscraft.class);
    }

    /** A new world (with the given data packs) and a logged-in player; returns the server side of the player. */
    public static ServerPlayer start(Path... dataPacks) {
        ModLoader loader = loader();
        loader.startServer(dataPacks);
        return loader.login("Tester");
    }

    public static LocalPlayer client() {
        return Minecraft.m_91087_().f_91074_;
    }

    public static void tick(int n) {
        loader().tick(n);
    }
}
