// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (host stub: only what gunscraft calls).
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in server level. Sounds played here are also handed to {@link #soundsToClients} (the harness forwards them). */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    /** Stand-in: receives every sound played on the server; ModLoader sends it to the clients other than {@code except}. */
    public Consumer<PlayedSound> soundsToClients = sound -> {
    };

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** players */
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> list = new ArrayList<>();
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            if (p.m_9236_() == this) {
                list.add(p);
            }
        }
        return list;
    }

    @Override
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        super.m_6263_(except, x, y, z, sound, source, volume, pitch);
        soundsToClients.accept(new PlayedSound(except, x, y, z, sound, source, volume, pitch));
    }
}
