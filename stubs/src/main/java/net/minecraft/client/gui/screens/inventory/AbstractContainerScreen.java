// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (host stub: only what gunscraft calls).
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/**
 * With no keyPressed override, only Escape closes this screen, whereas Minecraft also closes on
 * the inventory key and handles hotbar-number and drop keys.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    // imageWidth, imageHeight, titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_;
    protected int f_97729_;
    protected int f_97730_;
    protected int f_97731_;
    // menu, playerInventoryTitle, hoveredSlot, leftPos, topPos
    protected final T f_97732_;
    protected final Component f_169604_;
    protected Slot f_97734_;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = Component.m_237115_("container.inventory");
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_7286_(guiGraphics, partialTick, mouseX, mouseY);
        RenderSystem.disableDepthTest();
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_((float) this.f_97735_, (float) this.f_97736_, 0.0F);
        this.f_97734_ = null;
        // Unlike Minecraft, items are drawn without stack counts or durability bars, and the
        // carried stack is never drawn at the mouse.
        for (Slot slot : this.f_97732_.f_38839_) {
            if (slot.m_6659_()) {
                guiGraphics.m_280203_(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            }
            if (this.m_97774_(slot, (double) mouseX, (double) mouseY) && slot.m_6659_()) {
                this.f_97734_ = slot;
                guiGraphics.m_280024_(slot.f_40220_, slot.f_40221_, slot.f_40220_ + 16, slot.f_40221_ + 16, -2130706433, -2130706433);
            }
        }
        this.m_280003_(guiGraphics, mouseX, mouseY);
        guiGraphics.m_280168_().m_85849_();
        RenderSystem.enableDepthTest();
    }

    // renderTooltip: the hovered slot's item name
    protected void m_280072_(GuiGraphics guiGraphics, int x, int y) {
        // Minecraft draws the full tooltip box; this stub draws only the hover name, as text
        // offset from the mouse.
        if (this.f_97732_.m_142621_().m_41619_() && this.f_97734_ != null && this.f_97734_.m_6657_()) {
            guiGraphics.drawString(this.f_96547_, this.f_97734_.m_7993_().m_41786_().getString(), (float) (x + 12), (float) (y - 12), -1, true);
        }
    }

    // renderLabels
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.drawString(this.f_96547_, this.f_96539_.getString(), (float) this.f_97728_, (float) this.f_97729_, 4210752, false);
        guiGraphics.drawString(this.f_96547_, this.f_169604_.getString(), (float) this.f_97730_, (float) this.f_97731_, 4210752, false);
    }

    // renderBg
    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    // findSlot
    private Slot m_97744_(double mouseX, double mouseY) {
        for (Slot slot : this.f_97732_.f_38839_) {
            if (this.m_97774_(slot, mouseX, mouseY) && slot.m_6659_()) {
                return slot;
            }
        }
        return null;
    }

    // isHovering(slot)
    private boolean m_97774_(Slot slot, double mouseX, double mouseY) {
        return this.m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY);
    }

    // isHovering
    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        mouseX -= this.f_97735_;
        mouseY -= this.f_97736_;
        return mouseX >= (double) (x - 1) && mouseX < (double) (x + width + 1) && mouseY >= (double) (y - 1) && mouseY < (double) (y + height + 1);
    }

    // mouseClicked: widgets first, then the slot under the mouse (shift-click = quick move; outside = throw)
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        Slot slot = this.m_97744_(mouseX, mouseY);
        boolean outside = mouseX < (double) this.f_97735_ || mouseY < (double) this.f_97736_ || mouseX >= (double) (this.f_97735_ + this.f_97726_) || mouseY >= (double) (this.f_97736_ + this.f_97727_);
        // Minecraft also handles shift-click quick moves, middle-click clone, dragging a held
        // stack and double-click collection; here each click goes straight out as a pickup, or a
        // throw outside the panel.
        int slotId = slot != null ? slot.f_40219_ : (outside ? -999 : -1);
        if (slotId != -1) {
            this.m_6597_(slot, slotId, button, slotId == -999 ? ClickType.THROW : ClickType.PICKUP);
        }
        return true;
    }

    // slotClicked: the click goes to the menu through the game mode, as vanilla's does
    protected void m_6597_(Slot slot, int slotId, int mouseButton, ClickType clickType) {
        if (slot != null) {
            slotId = slot.f_40219_;
        }
        this.f_96541_.f_91072_.m_171799_(this.f_97732_.f_38840_, slotId, mouseButton, clickType, this.f_96541_.f_91074_);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        if (this.f_96541_.f_91074_.m_6084_() && !this.f_96541_.f_91074_.m_213877_()) {
            this.m_181908_();
        } else {
            this.f_96541_.f_91074_.m_6915_();
        }
    }

    // containerTick
    protected void m_181908_() {
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_7861_() {
        if (this.f_96541_.f_91074_ != null) {
            this.f_97732_.m_6877_(this.f_96541_.f_91074_);
        }
    }

    @Override
    public void m_7379_() {
        this.f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }

    @Override
    public T m_6262_() {
        return this.f_97732_;
    }

    // Forge: getXSize
    public int getXSize() {
        return this.f_97726_;
    }

    // Forge: getYSize
    public int getYSize() {
        return this.f_97727_;
    }
}
