// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer (host stub: only what gunscraft calls).
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;

// Stand-in constructor: (ClientLevel level, String name); no connection, stats or recipe book.
public class LocalPlayer extends AbstractClientPlayer {
    // yBob, xBob, yBobO, xBobO: the lagging view angles the hand sways with
    public float f_108585_;
    public float f_108586_;
    public float f_108587_;
    public float f_108588_;

    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    // tick: also the bob update that vanilla's aiStep does
    @Override
    public void m_8119_() {
        super.m_8119_();
        this.f_108587_ = this.f_108585_;
        this.f_108588_ = this.f_108586_;
        this.f_108586_ += (this.m_146909_() - this.f_108586_) * 0.5F;
        this.f_108585_ += (this.m_146908_() - this.f_108585_) * 0.5F;
    }

    // closeContainer: the server closes its menu too (a packet in vanilla), then the client side closes
    @Override
    public void m_6915_() {
        MultiPlayerGameMode.queue(serverPlayer -> serverPlayer.m_6915_());
        this.m_108763_();
    }

    // clientSideCloseContainer
    public void m_108763_() {
        super.m_6915_();
        Minecraft.m_91087_().m_91152_(null);
    }
}
