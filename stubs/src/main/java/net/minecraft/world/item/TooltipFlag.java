// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag (host stub: only what gunscraft calls).
package net.minecraft.world.item;

public interface TooltipFlag {
    /** NORMAL */
    TooltipFlag f_256752_ = () -> false;

    /** isAdvanced */
    boolean m_7050_();
}
