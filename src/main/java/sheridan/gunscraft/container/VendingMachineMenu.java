/*
 * Builds a menu of three fixed-size item containers tied to a block position: an 18-slot shopping
 * cart, a 5-slot product list and a 9-slot economy row. Every slot is a SimpleSlot with an active
 * flag. Callers flip those flags through setupNormalSlotStatus or setupEconomyProductsSlotStatus,
 * and neither call touches the cart slots. SimpleSlot returns false for any player in m_8010_ and
 * for any stack in m_5857_, and m_7648_ always returns the same constant stack.
 */
package sheridan.gunscraft.container;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class VendingMachineMenu extends AbstractContainerMenu {
    public final SimpleContainer shoppingCart = new SimpleContainer(18);
    public final SimpleContainer productsList = new SimpleContainer(5);
    public final SimpleContainer economyProducts = new SimpleContainer(9);
    public final BlockPos pos;

    public VendingMachineMenu(int containerId, BlockPos pos) {
        super(ModMenuTypes.VENDING_MACHINE_MENU.get(), containerId);
        this.pos = pos;
        for (int i = 0; i < shoppingCart.m_6643_(); i++) {
            // Index i goes to column i % 9 and row i / 9, spaced 18 pixels apart; index 10 lands
            // at x = 8 + 1*18 = 26, y = 14 + 1*18 = 32.
            this.m_38897_(new SimpleSlot(shoppingCart, i, 8 + (i % 9) * 18, 14 + (i / 9) * 18));
        }
        for (int i = 0; i < productsList.m_6643_(); i++) {
            // Product entries sit in one column 27 pixels apart, so index 4 is at y = 59 + 4*27 =
            // 167.
            this.m_38897_(new SimpleSlot(productsList, i, 20, 59 + i * 27));
        }
        for (int i = 0; i < economyProducts.m_6643_(); i++) {
            SimpleSlot slot = new SimpleSlot(economyProducts, i, 8 + i * 18, 122);
            // The economy row starts inactive and is shown only when setupSlotStatus runs with
            // economy true.
            slot.active = false;
            this.m_38897_(slot);
        }
    }

    public void setupNormalSlotStatus() {
        setupSlotStatus(5, false);
    }

    public void setupEconomyProductsSlotStatus() {
        setupSlotStatus(2, true);
    }

    /**
     * Product slot i stays active only while i < productRows, and every economy slot takes the
     * economy flag. With productRows 2 and economy true, product slots 0 and 1 show, slots 2 to 4
     * hide, and all nine economy slots show; the normal setup shows all five products and hides
     * the economy row.
     */
    private void setupSlotStatus(int productRows, boolean economy) {
        for (Slot slot : this.f_38839_) {
            // The check compares each slot's f_40218_ by identity with the menu's own containers,
            // so cart slots are skipped.
            if (slot instanceof SimpleSlot simpleSlot && simpleSlot.f_40218_ != shoppingCart) {
                simpleSlot.active = simpleSlot.f_40218_ == productsList ? simpleSlot.getSlotIndex() < productRows : economy;
            }
        }
    }

    public boolean isEconomySlot(SimpleSlot slot) {
        return slot.f_40218_ == economyProducts;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Measures from the block's centre, hence the 0.5 added to each coordinate, and passes
        // while m_20275_ gives at most 64.0.
        return player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0;
    }

    /**
     * A Slot whose m_6659_ reports a flag the menu can toggle; it refuses every player in m_8010_
     * and every stack in m_5857_.
     */
    public static class SimpleSlot extends Slot {
        public boolean active = true;

        public SimpleSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean m_6659_() {
            return active;
        }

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
