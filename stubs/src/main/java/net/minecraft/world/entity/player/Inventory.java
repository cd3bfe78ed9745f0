// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory (host stub: only what gunscraft calls).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

import java.util.List;

/** 36 main slots (0-8 hotbar), 4 armor (36-39), 1 offhand (40); selected hotbar slot. */
public class Inventory implements Container {
    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** armor */
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /** offhand */
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    /** selected */
    public int f_35977_;
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** getSelected */
    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    private boolean hasRemainingSpaceForItem(ItemStack destination, ItemStack origin) {
        return !destination.m_41619_() && ItemStack.m_150942_(destination, origin) && destination.m_41753_()
                && destination.m_41613_() < destination.m_41741_() && destination.m_41613_() < m_6893_();
    }

    /** getFreeSlot */
    public int m_36050_() {
        for (int i = 0; i < f_35974_.size(); ++i) {
            if (f_35974_.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    /** getSlotWithRemainingSpace: selected slot, then offhand, then the main slots */
    public int m_36062_(ItemStack stack) {
        if (hasRemainingSpaceForItem(m_8020_(f_35977_), stack)) {
            return f_35977_;
        } else if (hasRemainingSpaceForItem(m_8020_(40), stack)) {
            return 40;
        }
        for (int i = 0; i < f_35974_.size(); ++i) {
            if (hasRemainingSpaceForItem(f_35974_.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    private int addResource(ItemStack stack) {
        int slot = m_36062_(stack);
        if (slot == -1) {
            slot = m_36050_();
        }
        return slot == -1 ? stack.m_41613_() : addResource(slot, stack);
    }

    private int addResource(int slot, ItemStack stack) {
        int remaining = stack.m_41613_();
        ItemStack itemstack = m_8020_(slot);
        if (itemstack.m_41619_()) {
            itemstack = stack.m_41777_();
            itemstack.m_41764_(0);
            m_6836_(slot, itemstack);
        }
        int moved = Math.min(remaining, itemstack.m_41741_() - itemstack.m_41613_());
        moved = Math.min(moved, m_6893_() - itemstack.m_41613_());
        if (moved == 0) {
            return remaining;
        }
        remaining -= moved;
        // Minecraft also gives the grown stack a pop time of 5 for its pickup animation; this stub
        // sets none, here or for damaged items in add.
        itemstack.m_41769_(moved);
        return remaining;
    }

    /** add: moves the stack (or what fits) into the inventory; true if anything moved */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        if (stack.m_41768_()) {
            int slot = m_36050_();
            if (slot >= 0) {
                f_35974_.set(slot, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            } else if (f_35978_.m_150110_().f_35937_) {
                stack.m_41764_(0);
                return true;
            }
            return false;
        }
        int countBefore;
        do {
            countBefore = stack.m_41613_();
            stack.m_41764_(addResource(stack));
        } while (!stack.m_41619_() && stack.m_41613_() < countBefore);
        if (stack.m_41613_() == countBefore && f_35978_.m_150110_().f_35937_) {
            stack.m_41764_(0);
            return true;
        }
        return stack.m_41613_() < countBefore;
    }

    private NonNullList<ItemStack> compartmentOf(int[] slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot[0] < list.size()) {
                return list;
            }
            slot[0] -= list.size();
        }
        return null;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        int[] s = {slot};
        NonNullList<ItemStack> list = compartmentOf(s);
        return list != null && !list.get(s[0]).m_41619_() ? ContainerHelper.m_18969_(list, s[0], amount) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        int[] s = {slot};
        NonNullList<ItemStack> list = compartmentOf(s);
        if (list != null && !list.get(s[0]).m_41619_()) {
            ItemStack stack = list.get(s[0]);
            list.set(s[0], ItemStack.f_41583_);
            return stack;
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        int[] s = {slot};
        NonNullList<ItemStack> list = compartmentOf(s);
        if (list != null) {
            list.set(s[0], stack);
        }
    }

    @Override
    public ItemStack m_8020_(int slot) {
        int[] s = {slot};
        NonNullList<ItemStack> list = compartmentOf(s);
        return list == null ? ItemStack.f_41583_ : list.get(s[0]);
    }

    @Override
    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    @Override
    public boolean m_7983_() {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack s : list) {
                if (!s.m_41619_()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Does nothing here; Minecraft's Inventory counts each change in its timesChanged field.
     */
    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        // Only removal is checked here; Minecraft also rejects a player farther than 8 blocks from
        // the owner.
        return !f_35978_.m_213877_();
    }

    @Override
    public void m_6211_() {
        for (NonNullList<ItemStack> list : compartments) {
            list.clear();
        }
    }
}
