// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (host stub: only what gunscraft calls).
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

/** Stand-in server player. Constructor: {@code ServerPlayer(MinecraftServer, ServerLevel, String name)}. */
public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

    /** tick: a menu no longer valid is closed (the client sees it closed) */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!f_36096_.m_6875_(this)) {
            m_6915_();
        }
    }

    /** closeContainer (doCloseContainer): the open menu is removed first */
    @Override
    public void m_6915_() {
        f_36096_.m_6877_(this);
        super.m_6915_();
    }

    /** nextContainerCounter */
    public int m_9217_() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }
}
