// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment (host stub: only what gunscraft calls).
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    /** canEnchant */
    public abstract boolean m_6081_(ItemStack stack);
}
