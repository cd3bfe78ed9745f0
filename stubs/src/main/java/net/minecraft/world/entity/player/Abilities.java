// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities (host stub: only what gunscraft calls).
package net.minecraft.world.entity.player;

public class Abilities {
    /** flying */
    public boolean f_35935_;
    /** instabuild (creative) */
    public boolean f_35937_;
}
