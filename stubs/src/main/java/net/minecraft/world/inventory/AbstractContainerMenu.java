// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu (host stub: only what gunscraft calls).
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    /** containerId */
    public final int f_38840_;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** getType */
    public MenuType<?> m_6772_() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** getCarried */
    public ItemStack m_142621_() {
        return carried;
    }

    /** setCarried */
    public void m_142503_(ItemStack stack) {
        carried = stack;
    }

    /**
     * clicked: PICKUP (button 0 = whole stack, 1 = half / one) takes, places, merges or swaps between the slot and
     * the carried stack; QUICK_MOVE repeats quickMoveStack. Other click types do nothing in the stand-in.
     */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // A click outside the slot range just returns here, whereas the game treats slot -999 as a
        // click outside the window and drops the carried stack.
        if (button != 0 && button != 1 || slotId < 0 || slotId >= f_38839_.size()) {
            return;
        }
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.m_8010_(player)) {
                return;
            }
            for (ItemStack moved = m_7648_(player, slotId); !moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved); moved = m_7648_(player, slotId)) {
            }
        } else if (clickType == ClickType.PICKUP) {
            boolean primary = button == 0;
            ItemStack inSlot = slot.m_7993_();
            ItemStack held = m_142621_();
            if (inSlot.m_41619_()) {
                if (!held.m_41619_()) {
                    m_142503_(safeInsert(slot, held, primary ? held.m_41613_() : 1));
                }
            } else if (slot.m_8010_(player)) {
                if (held.m_41619_()) {
                    ItemStack taken = slot.m_6201_(primary ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2);
                    m_142503_(taken);
                } else if (slot.m_5857_(held)) {
                    if (ItemStack.m_150942_(inSlot, held)) {
                        m_142503_(safeInsert(slot, held, primary ? held.m_41613_() : 1));
                    } else if (held.m_41613_() <= Math.min(64, held.m_41741_())) {
                        m_142503_(inSlot);
                        slot.m_5852_(held);
                    }
                } else if (ItemStack.m_150942_(inSlot, held)) {
                    ItemStack taken = slot.m_6201_(Math.min(inSlot.m_41613_(), held.m_41741_() - held.m_41613_()));
                    held.m_41769_(taken.m_41613_());
                }
            }
            slot.m_6654_();
        }
    }

    /** Slot.safeInsert: puts up to n of the stack into the slot; returns the rest. */
    private static ItemStack safeInsert(Slot slot, ItemStack stack, int n) {
        if (!stack.m_41619_() && slot.m_5857_(stack)) {
            ItemStack current = slot.m_7993_();
            int amount = Math.min(Math.min(n, stack.m_41613_()), Math.min(64, stack.m_41741_()) - current.m_41613_());
            if (current.m_41619_()) {
                slot.m_5852_(stack.m_41620_(amount));
            } else if (ItemStack.m_150942_(current, stack)) {
                stack.m_41774_(amount);
                current.m_41769_(amount);
                slot.m_5852_(current);
            }
        }
        return stack;
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);

    /** removed: the menu closes; on the server the carried stack goes back to the inventory, what does not fit is dropped */
    public void m_6877_(Player player) {
        // Unlike the game, this stub does not check that the player is alive and still connected.
        // Whatever does not fit is spawned as a new item entity at the player's position rather
        // than dropped through the player.
        if (player instanceof ServerPlayer && !carried.m_41619_()) {
            player.m_36356_(carried);
            if (!carried.m_41619_()) {
                player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), carried));
            }
            carried = ItemStack.f_41583_;
        }
    }
}
