// Stand-in for Minecraft's net.minecraft.world.inventory.InventoryMenu (host stub: only what gunscraft calls).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The player's own menu. Stand-in: no crafting grid; slots 0-3 armor, 4-30 main, 31-39 hotbar, 40 offhand. */
public class InventoryMenu extends AbstractContainerMenu {
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.owner = owner;
        for (int i = 0; i < 4; ++i) {
            m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        }
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                m_38897_(new Slot(inventory, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            m_38897_(new Slot(inventory, i, 8 + i * 18, 142));
        }
        m_38897_(new Slot(inventory, 40, 77, 62));
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-click moves nothing and gives EMPTY; Minecraft's menu moves the stack between
        // armor, main inventory, hotbar and offhand.
        return ItemStack.f_41583_;
    }
}
