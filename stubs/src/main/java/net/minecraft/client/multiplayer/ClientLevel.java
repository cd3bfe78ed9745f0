// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (host stub: only what gunscraft calls).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

// Stand-in constructor: (); the client side of the single-player world (isClientSide true).
public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    // addParticle: made by the particle engine from the provider registered for its type
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
