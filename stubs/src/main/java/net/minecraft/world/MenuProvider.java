// Stand-in for Minecraft's net.minecraft.world.MenuProvider (host stub: only what gunscraft calls).
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
    /** getDisplayName */
    Component m_5446_();
}
