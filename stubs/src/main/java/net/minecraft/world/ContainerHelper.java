// Stand-in for Minecraft's net.minecraft.world.ContainerHelper (host stub: only what gunscraft calls).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

import java.util.List;

public class ContainerHelper {
    /** removeItem(list, slot, amount): splits amount off the stack in the slot */
    public static ItemStack m_18969_(List<ItemStack> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).m_41619_() && amount > 0 ? stacks.get(slot).m_41620_(amount) : ItemStack.f_41583_;
    }
}
