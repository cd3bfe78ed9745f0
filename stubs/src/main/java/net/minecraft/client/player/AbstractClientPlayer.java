// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer (host stub: only what gunscraft calls).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

// Stand-in constructor: (ClientLevel level, String name); the real one takes a GameProfile.
public abstract class AbstractClientPlayer extends Player {
    // clientLevel
    public final ClientLevel f_108545_;

    public AbstractClientPlayer(ClientLevel level, String name) {
        super(level, name);
        this.f_108545_ = level;
    }
}
