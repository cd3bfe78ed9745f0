// Stand-in for Minecraft's net.minecraft.world.SimpleContainer (host stub: only what gunscraft calls).
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import java.util.List;
import java.util.stream.Collectors;

public class SimpleContainer implements Container {
    private final int size;
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) {
        this.size = size;
        this.items = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_;
    }

    /** removeAllItems: takes every non-empty stack out */
    public List<ItemStack> m_19195_() {
        List<ItemStack> list = items.stream().filter(s -> !s.m_41619_()).collect(Collectors.toList());
        m_6211_();
        return list;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = ContainerHelper.m_18969_(items, slot, amount);
        if (!stack.m_41619_()) {
            m_6596_();
        }
        return stack;
    }

    /** canAddItem */
    public boolean m_19183_(ItemStack stack) {
        boolean canAdd = false;
        for (ItemStack s : items) {
            if (s.m_41619_() || ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) {
                canAdd = true;
                break;
            }
        }
        return canAdd;
    }

    /** addItem: returns what did not fit */
    public ItemStack m_19173_(ItemStack stack) {
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < size && !rest.m_41619_(); ++i) {
            ItemStack s = m_8020_(i);
            if (ItemStack.m_150942_(s, rest)) {
                int maxSize = Math.min(m_6893_(), s.m_41741_());
                int moved = Math.min(rest.m_41613_(), maxSize - s.m_41613_());
                if (moved > 0) {
                    s.m_41769_(moved);
                    rest.m_41774_(moved);
                    m_6596_();
                }
            }
        }
        for (int i = 0; i < size && !rest.m_41619_(); ++i) {
            if (m_8020_(i).m_41619_()) {
                m_6836_(i, rest.m_41777_());
                rest.m_41764_(0);
            }
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack stack = items.get(slot);
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }
        items.set(slot, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) {
            stack.m_41764_(m_6893_());
        }
        m_6596_();
    }

    @Override
    public int m_6643_() {
        return size;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack s : items) {
            if (!s.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing here; Minecraft's SimpleContainer tells its registered listeners that the
     * contents changed.
     */
    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        items.clear();
        m_6596_();
    }

    @Override
    public String toString() {
        return items.stream().filter(s -> !s.m_41619_()).collect(Collectors.toList()).toString();
    }
}
