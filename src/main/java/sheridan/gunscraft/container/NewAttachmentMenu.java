/*
 * Container menu for the attachment screen. It holds 27 main-inventory slots and 9 hotbar slots
 * from the player inventory, followed by 16 display-only slots backed by suitableAttachmentsShow.
 * m_7648_ always returns an empty stack, and m_6875_ holds only while the player's m_21205_ item
 * is an IGenericGun.
 */
package sheridan.gunscraft.container;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.items.guns.IGenericGun;

public class NewAttachmentMenu extends AbstractContainerMenu {
    public final SimpleContainer suitableAttachmentsShow = new SimpleContainer(16);

    public NewAttachmentMenu(int containerId, Inventory inventory) {
        super(ModMenuTypes.ATTACHMENT_MENU.get(), containerId);
        // inventory below the gun model (menu slots 0-26), hotbar under it (27-35)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices start at 9 because indices 0-8 go to the hotbar row below. For
                // example, row 1, col 2 puts inventory slot 20 at x 44, y 158.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, 198));
        }
        for (int i = 0; i < suitableAttachmentsShow.m_6643_(); i++) {
            // These become menu slots 36-51 in a 4-wide grid; for example, i 5 sits at column 1,
            // row 1, at x 271, y 160.
            this.m_38897_(new JustLookSlot(suitableAttachmentsShow, i, 253 + (i % 4) * 18, 142 + (i / 4) * 18));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return player.m_21205_().m_41720_() instanceof IGenericGun;
    }

    public static class JustLookSlot extends Slot {
        public JustLookSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        /**
         * JustLookSlot answers false to both m_8010_ and m_5857_ for every player and every stack,
         * which leaves these slots to display only what code puts into suitableAttachmentsShow.
         */
        @Override
        public boolean m_8010_(Player player) {
            return false;
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            return false;
        }
    }
}
