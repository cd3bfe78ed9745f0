/*
 * Client screen for fitting attachments to the gun returned by the player's m_21205_(). It draws
 * that gun through GunRenderer with rotation, pan and zoom driven by the mouse, the wheel and the
 * drag button. A click inside the model area asks AttachmentsGuiContext to select a GuiSlot on the
 * model. That selection rebuilds suitableSlots (menu slots holding accepted items) and refills
 * menu.suitableAttachmentsShow. Install and uninstall run the SlotTag operation on the client
 * stack first, send a NewSetAttachmentPacket only on success, then set needUpdate and remember
 * tempSelectedSlotName. The next m_181908_ pass then rebuilds the context from the stack and
 * reselects the same slot by name.
 */
package sheridan.gunscraft.screen;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.opengl.GL11;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.container.NewAttachmentMenu;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsGuiContext;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler;
import sheridan.gunscraft.items.attachments.util.newSys.GuiSlot;
import sheridan.gunscraft.items.attachments.util.newSys.Result;
import sheridan.gunscraft.items.attachments.util.newSys.SlotTag;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.NewSetAttachmentPacket;
import sheridan.gunscraft.render.GunRenderer;
import sheridan.gunscraft.render.utils.Quaternions;
import sheridan.gunscraft.screen.utils.EasyButton;

@OnlyIn(Dist.CLIENT)
public class NewAttachmentScreen extends AbstractContainerScreen<NewAttachmentMenu> {
    /**
     * Typed reference to the menu, used for its f_38839_ slot list and its suitableAttachmentsShow
     * container.
     */
    private final NewAttachmentMenu menu;
    /**
     * Rebuilt from the current stack whenever it is null. m_181908_ nulls it when needUpdate is
     * set or the stack instance changes, so it is never kept across an install or uninstall.
     */
    private AttachmentsGuiContext attachmentsGuiContext;
    private Slot selectedItemSlot;
    /**
     * Rotation in degrees applied by renderGun; the temp pair below holds the base that a mouse
     * drag adds to, committed on release.
     */
    private float modelRX = 10;
    private float modelRY = 10;
    private float tempModelRX = 10;
    private float tempModelRY = 10;
    /**
     * Pan offsets added to the model position. The drag button moves them by half the mouse
     * distance.
     */
    private float dragX = 0f;
    private float dragY = 0f;
    private float dragStartX;
    /**
     * Added to the base scale of 150 in renderGun and clamped by the wheel handler to [zoomMin,
     * zoomMax].
     */
    private float scaleZoom = 0;
    private final float zoomMax = 200;
    private final float zoomMin = -200;
    private float dragStartY;
    private float tempDragX;
    private float tempDragY;

    public static final ResourceLocation BACK_GROUND = new ResourceLocation("gunscraft", "textures/gui/screen/attachment_screen_new.png");
    public static final ResourceLocation RESET_BTN = new ResourceLocation("gunscraft", "textures/gui/screen/reset_btn.png");
    public static final ResourceLocation DRAG_BTN = new ResourceLocation("gunscraft", "textures/gui/screen/drag_btn.png");
    private static final ResourceLocation INSTALL_ATTACHMENT = new ResourceLocation("gunscraft", "textures/gui/screen/install_attachment_btn.png");
    private static final ResourceLocation UNINSTALL_ATTACHMENT = new ResourceLocation("gunscraft", "textures/gui/screen/uninstall_attachment_btn.png");
    private static final ResourceLocation SUITABLE_SLOT_MARK = new ResourceLocation("gunscraft", "textures/gui/screen/suitable_slot_mark.png");
    private static final ResourceLocation SELECTED_SLOT = new ResourceLocation("gunscraft", "textures/gui/screen/selected_slot.png");
    private final EasyButton resetBtn, dragBtn, installSlotBtn, uninstallSlotBtn;
    private final List<EasyButton> buttons = new ArrayList<>();
    /**
     * Keeps m_7286_ from drawing the buttons until m_181908_ has run once and updateBtnPos has
     * placed them.
     */
    private boolean firstTick = true;
    private boolean mouseRollingModel = false;
    /**
     * Menu slots whose item id the selected GuiSlot accepts; rebuilt by updateSuitableSlots and
     * pulsed by renderSuitableSlotMark.
     */
    private final List<Slot> suitableSlots = new LinkedList<>();
    private boolean mousePickMode = false;
    /**
     * delta counts seconds and wraps to 0 once it reaches 1; cyclingDelta is Mth.m_14031_ of delta
     * times pi and drives the mark alpha.
     */
    float delta = 0, cyclingDelta = 0;
    long lastRender = 0;
    /**
     * Name of the gun slot to reselect after the context is rebuilt, so the selection outlives
     * each rebuild.
     */
    private String tempSelectedSlotName = null;
    private boolean needUpdate = false;
    /**
     * Compared by reference in m_181908_, so any new stack instance forces a rebuild, even one
     * with equal contents.
     */
    private ItemStack contextStack;

    /**
     * Fixes all four size values at 328 by 220 and builds the four buttons, keeping what m_7787_
     * returns for each.
     */
    public NewAttachmentScreen(NewAttachmentMenu newAttachmentMenu, Inventory inventory, Component component) {
        super(newAttachmentMenu, inventory, component);
        this.menu = newAttachmentMenu;
        f_96543_ = 328;
        f_96544_ = 220;
        f_97726_ = 328;
        f_97727_ = 220;
        // Restores every view value to its field initializer: rotation 10/10, no pan, no zoom, and
        // zeroed drag origins.
        resetBtn = m_7787_(EasyButton.button(RESET_BTN, 16, 16, "tooltip.gunscraft.reset", button -> {
                    dragStartY = 0;
                    dragStartX = 0;
                    modelRY = 10;
                    modelRX = 10;
                    scaleZoom = 0;
                    tempModelRX = 10;
                    tempModelRY = 10;
                    tempDragY = 0;
                    tempDragX = 0;
                    dragY = 0;
                    dragX = 0;
                }
        ));
        // Pan drag: start records the mouse origin, each move sets the pan to the committed base
        // plus half the offset, and end commits it. Example: origin x 100, mouse at 140, tempDragX
        // 10 gives dragX 10 + 40 × 0.5 = 30.
        dragBtn = m_7787_(EasyButton.button(DRAG_BTN, 16, 16, "tooltip.gunscraft.drag", button -> {
                }).setOnDrag((mouseX, mouseY, button, dragX, dragY) -> {
                    this.dragX = tempDragX + (float) (mouseX - dragStartX) * 0.5f;
                    this.dragY = tempDragY + (float) (mouseY - dragStartY) * 0.5f;
                }).setOnDragStart((mouseX, mouseY, button) -> {
                    dragStartX = (float) mouseX;
                    dragStartY = (float) mouseY;
                }).setOnDragEnd((mouseX, mouseY) -> {
                    tempDragX = dragX;
                    tempDragY = dragY;
                })
        );
        // Makes the button report dragging, which m_7979_ and m_6348_ check before rotating the
        // model.
        dragBtn.mode = EasyButton.Mode.DRAG;
        installSlotBtn = m_7787_(EasyButton.button(INSTALL_ATTACHMENT, 16, 16, "tooltip.gunscraft.set_attachment",
                button -> {
                    installAttachment();
                }
        ));
        uninstallSlotBtn = m_7787_(EasyButton.button(UNINSTALL_ATTACHMENT, 16, 16, "tooltip.gunscraft.unload_attachment", button -> {
                    uninstallAttachment();
                }));
        // Order here is the order m_6375_ tests clicks and m_7286_ draws the buttons.
        buttons.addAll(
                List.of(
                        resetBtn, dragBtn, installSlotBtn, uninstallSlotBtn
                )
        );
    }

    /**
     * Leaves needUpdate set when there is no client or player, so a later pass tries again.
     * Otherwise it takes a fresh context for the current stack and reselects the remembered slot
     * by name.
     */
    private void updateAttachmentGuiContext() {
        if (f_96541_ == null) return;
        Player clientPlayer = f_96541_.f_91074_;
        if (clientPlayer == null) return;
        contextStack = clientPlayer.m_21205_();
        attachmentsGuiContext = AttachmentsHandler.INSTANCE.getGuiContext(contextStack);
        if (tempSelectedSlotName != null)
            attachmentsGuiContext.selectBySlotName(tempSelectedSlotName);
        needUpdate = false;
    }

    /**
     * With a screen width of 328 the centre is x 164. When both slot buttons render they sit at
     * 144 and 168, two 16-pixel buttons with an 8-pixel gap; otherwise both share x 156, centred
     * on 164.
     */
    private void updateBtnPos() {
        resetBtn.setPos(this.f_97735_ + 305, this.f_97736_ + 15);
        dragBtn.setPos(this.f_97735_ + 305, this.f_97736_ + 40);
        if (installSlotBtn.willRender() && uninstallSlotBtn.willRender()) {
            installSlotBtn.m_264152_(f_97735_ + this.getXSize() / 2 - 20, f_97736_ + 107);
            uninstallSlotBtn.m_264152_(f_97735_ + this.getXSize() / 2 + 4, f_97736_ + 107);
        } else {
            installSlotBtn.m_264152_(f_97735_ + this.getXSize() / 2 - 8, f_97736_ + 107);
            uninstallSlotBtn.m_264152_(f_97735_ + this.getXSize() / 2 - 8, f_97736_ + 107);
        }
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        updateBtnPos();
        // the server's update replaces the held stack the slot tags were read from
        if (needUpdate || contextStack != f_96541_.f_91074_.m_21205_())
            attachmentsGuiContext = null;

        // Rebuild path. Any exception from the two refreshes is swallowed, including the one from
        // a context that stayed null because no player was present, so the rest of the pass still
        // runs.
        if (attachmentsGuiContext == null) {
            updateAttachmentGuiContext();
            try {
                updateSuitableSlots(attachmentsGuiContext.selectGuiSlot);
                updateSuitableContainer(attachmentsGuiContext.selectGuiSlot);
            } catch (Exception ignored) {}
        } else {
            // Each branch decides both flags for a button. f_93623_ follows the Result, and
            // prevented plus a tooltip are set only when a failed Result carries a non-empty
            // descId. A failure with an empty descId fails silently.
            if (canOperateData()) {
                Player player = f_96541_.f_91074_;
                // Checked against the live stack from m_21205_(), not contextStack.
                Result result = attachmentsGuiContext.selectGuiSlot.slotTag.canUnInstall(player, player.m_21205_());
                if (result.success) {
                    uninstallSlotBtn.f_93623_ = true;
                    uninstallSlotBtn.prevented = false;
                } else {
                    if (!"".equals(result.descId)) {
                        uninstallSlotBtn.prevented = true;
                        uninstallSlotBtn.m_257544_(Tooltip.m_257550_(Component.m_237115_(result.descId)));
                    } else
                        uninstallSlotBtn.prevented = false;
                    uninstallSlotBtn.f_93623_ = false;
                }
                // Install needs a selected item slot whose item has a registry id; otherwise the
                // install button is off with no message.
                if (selectedItemSlot != null) {
                    ResourceLocation id = ForgeRegistries.ITEMS.getKey(selectedItemSlot.m_7993_().m_41720_());
                    if (id != null) {
                        Result installResult = attachmentsGuiContext.selectGuiSlot.slotTag.canInstall(player, player.m_21205_(), id.toString());
                        if (installResult.success) {
                            installSlotBtn.f_93623_ = true;
                            installSlotBtn.prevented = false;
                        } else {
                            if ("".equals(installResult.descId))
                                installSlotBtn.prevented = false;
                            else {
                                installSlotBtn.prevented = true;
                                installSlotBtn.m_257544_(Tooltip.m_257550_(Component.m_237115_(installResult.descId)));
                            }
                            installSlotBtn.f_93623_ = false;
                        }
                    } else {
                        installSlotBtn.f_93623_ = false;
                        installSlotBtn.prevented = false;
                    }
                } else {
                    installSlotBtn.f_93623_ = false;
                    installSlotBtn.prevented = false;
                }
            } else {
                installSlotBtn.f_93623_ = false;
                installSlotBtn.prevented = false;
                uninstallSlotBtn.f_93623_ = false;
                uninstallSlotBtn.prevented = false;
            }
        }
        firstTick = false;
    }

    /**
     * A null guiSlot leaves the previous list untouched. Items are matched by registry id string
     * against the tag's accepted set, and JustLookSlot entries are skipped.
     */
    private void updateSuitableSlots(GuiSlot guiSlot) {
        if (guiSlot == null)
            return;
        suitableSlots.clear();
        SlotTag slotTag = guiSlot.slotTag;
        if (slotTag != null) {
            Set<String> ids = slotTag.getAcceptableAttachmentId();
            for (var e : menu.f_38839_) {
                if (!(e instanceof NewAttachmentMenu.JustLookSlot)) {
                    ResourceLocation id = ForgeRegistries.ITEMS.getKey(e.m_7993_().m_41720_());
                    if (id != null) {
                        if (ids.contains(id.toString()))
                            suitableSlots.add(e);
                    }
                }
            }
            // A selection that is no longer suitable is dropped, so install cannot use an item the
            // new slot rejects.
            if (!suitableSlots.contains(selectedItemSlot))
                selectedItemSlot = null;
        }
    }

    /**
     * Time based rather than frame based. The first call only stamps the clock, and at the wrap
     * any excess is discarded: 0.95 s plus a 0.1 s frame gives 1.05, which resets to 0, not 0.05.
     */
    private void updateDelta() {
        if (lastRender == 0) {
            lastRender = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            float timeDis = (now - lastRender) * 0.001f;
            lastRender = now;
            delta += timeDis;
            if (delta >= 1f)
                delta = 0f;
            cyclingDelta = Mth.m_14031_(delta * 3.1415927f);
        }
    }

    /**
     * Marks and highlight are drawn after the superclass pass so they sit over the slots.
     * updateDelta runs last, so each frame uses the previous frame's pulse value.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        m_280072_(guiGraphics, mouseX, mouseY);
        renderSuitableSlotMark(guiGraphics);
        highLightSlot(guiGraphics);
        updateDelta();
        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237115_("tooltip.gunscraft.suitable_attachments"),
                f_97735_ + 253, f_97736_ + 132, -1);
    }

    /**
     * Alpha pulses between 0.25 and 1 with cyclingDelta. Colour and blend are reset afterwards so
     * later drawing is not tinted.
     */
    private void renderSuitableSlotMark(GuiGraphics guiGraphics) {
        RenderSystem.enableBlend();
        RenderSystem.setShaderColor(1f, 1f, 1f, 0.25f + 0.75f * cyclingDelta);
        for (var e : suitableSlots) {
            if (!(e instanceof NewAttachmentMenu.JustLookSlot)) {
                guiGraphics.m_280163_(SUITABLE_SLOT_MARK, f_97735_ + e.f_40220_, f_97736_ + e.f_40221_, 0, 0,
                        16, 16, 16, 16);
            }
        }
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.disableBlend();
    }

    /**
     * The 22-pixel frame is shifted by 3 on each axis so it surrounds a 16-pixel slot evenly (3 +
     * 16 + 3 = 22).
     */
    private void highLightSlot(GuiGraphics guiGraphics) {
        if (selectedItemSlot != null) {
            guiGraphics.m_280163_(SELECTED_SLOT, f_97735_ + selectedItemSlot.f_40220_ - 3, f_97736_ + selectedItemSlot.f_40221_ - 3,
                    0, 0, 22, 22, 22, 22);
        }
    }

    /**
     * JustLookSlot clicks are ignored outright. Clicking the selected slot deselects it, and
     * clicking a suitable slot selects it without calling super, so no item is moved. Any other
     * slot gets the default handling.
     */
    @Override
    protected void m_6597_(Slot slot, int slotId, int mouseButton, ClickType clickType) {
        if (slot instanceof NewAttachmentMenu.JustLookSlot)
            return;
        if (slot != null && slot == selectedItemSlot) {
            selectedItemSlot = null;
            return;
        }
        if (suitableSlots != null) {
            if (suitableSlots.contains(slot)) {
                this.selectedItemSlot = slot;
                return;
            }
        }
        super.m_6597_(slot, slotId, mouseButton, clickType);
    }

    /**
     * Inclusive rectangle from +5 to +323 by +5 to +123, the same 318 by 118 region that renderGun
     * clips the model to.
     */
    private boolean isMouseInModelArea(double mx, double my) {
        return mx >= f_97735_ + 5 && mx <= f_97735_ + 323 && my >= f_97736_ + 5 && my <= f_97736_ + 123;
    }

    /**
     * Local install runs first and the packet is sent only if it succeeds. The packet carries the
     * attachment id, the gun slot name and the item slot's f_40219_. The item slot is then cleared
     * locally and removed from suitableSlots.
     */
    private void installAttachment() {
        if (!canOperateData())
            return;
        if (this.selectedItemSlot != null && suitableSlots.contains(selectedItemSlot)) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(selectedItemSlot.m_7993_().m_41720_());
            if (key != null) {
                ItemStack gunStack = this.f_96541_.f_91074_.m_21205_();
                String attachmentId = key.toString();
                GuiSlot guiSlot = this.attachmentsGuiContext.selectGuiSlot;
                String slotName = guiSlot.slotTag.getSlotName();
                Result result = guiSlot.slotTag.install(
                        this.f_96541_.f_91074_, gunStack, attachmentId
                );
                if (result.success) {
                    NewSetAttachmentPacket packet = new NewSetAttachmentPacket(attachmentId, slotName, selectedItemSlot.f_40219_);
                    PacketHandler.simpleChannel.sendToServer(packet);
                    selectedItemSlot.m_5852_(ItemStack.f_41583_);
                    suitableSlots.remove(selectedItemSlot);
                    selectedItemSlot = null;
                    tempSelectedSlotName = attachmentsGuiContext.selectGuiSlot.slotTag.getSlotName();
                    // Makes the next m_181908_ pass rebuild the context from the changed stack.
                    needUpdate = true;
                }
            }
        }
    }

    /**
     * Dereferences attachmentsGuiContext, so callers need a non-null context; only the m_181908_
     * rebuild path wraps it in a try.
     */
    private boolean canOperateData() {
        return f_96541_ != null && f_96541_.f_91074_ != null && attachmentsGuiContext.selectGuiSlot != null;
    }

    /**
     * Mirrors installAttachment but sends EMPTY_ID with -1 where install passes the item slot's
     * f_40219_, and touches no menu slot.
     */
    private void uninstallAttachment() {
        if (!canOperateData())
            return;
        GuiSlot guiSlot = this.attachmentsGuiContext.selectGuiSlot;
        Player player = f_96541_.f_91074_;
        ItemStack gunStack = f_96541_.f_91074_.m_21205_();
        Result result = this.attachmentsGuiContext.selectGuiSlot.slotTag.unInstall(player, gunStack);

        if (result.success) {
            NewSetAttachmentPacket packet = new NewSetAttachmentPacket(
                    AttachmentsHandler.EMPTY_ID,
                    guiSlot.slotTag.getSlotName(), -1
            );
            PacketHandler.simpleChannel.sendToServer(packet);
            tempSelectedSlotName = attachmentsGuiContext.selectGuiSlot.slotTag.getSlotName();
            needUpdate = true;
        }
    }

    /**
     * W installs and S uninstalls. The key is still forwarded to super afterwards, so default key
     * handling also runs.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        switch (keyCode) {
            case (InputConstants.KEY_W):
                installAttachment();
                break;
            case (InputConstants.KEY_S):
                uninstallAttachment();
                break;
            default:
                break;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    /**
     * Clears the display container, then adds one stack per accepted id that resolves to an item,
     * in the Set's iteration order.
     */
    private void updateSuitableContainer(GuiSlot guiSlot) {
        if (!canOperateData() || guiSlot == null)
            return;
        this.menu.suitableAttachmentsShow.m_6211_();
        Set<String> ids = guiSlot.slotTag.getAcceptableAttachmentId();
        for (String id : ids) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item != null) {
                this.menu.suitableAttachmentsShow.m_19173_(new ItemStack(item));
            }
        }
    }

    /**
     * Handled clicks return false, not true. A button click wins first; then a model-area click
     * tries to pick a gun slot. A miss starts a rotation drag from the click point, sharing
     * dragStartX/Y with the drag button.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (var easyButton : buttons) {
            if (easyButton.click(mouseX, mouseY, button))
                return false;
        }
        if (isMouseInModelArea(mouseX, mouseY)) {
            if (attachmentsGuiContext != null) {
                boolean selected = attachmentsGuiContext.selectByMouse(mouseX, mouseY, mousePickMode);
                if (selected) {
                    tempSelectedSlotName = attachmentsGuiContext.selectGuiSlot.slotTag.getSlotName();
                    updateSuitableSlots(attachmentsGuiContext.selectGuiSlot);
                    // Refreshes both the highlighted menu slots and the display container for the
                    // newly picked gun slot.
                    updateSuitableContainer(attachmentsGuiContext.selectGuiSlot);
                    return false;
                }
            }
            mouseRollingModel = true;
            this.dragStartX = (float) mouseX;
            this.dragStartY = (float) mouseY;
            return false;
        } else
            return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Each wheel unit changes zoom by 2.5: three notches of +1 give +7.5. The total is clamped to
     * ±200.
     */
    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (isMouseInModelArea(mouseX, mouseY)) {
            scaleZoom += delta * 2.5d;
            if (scaleZoom > zoomMax) scaleZoom = zoomMax;
            if (scaleZoom < zoomMin) scaleZoom = zoomMin;
            return false;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    /**
     * The drag button takes priority over rotation. Rotation is one degree per pixel, horizontal
     * motion to modelRY and vertical to modelRX, while panning moves at half rate.
     */
    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (dragBtn.dragging) {
            dragBtn.drag(mouseX, mouseY, button, dragX, dragY);
            return false;
        } else if (mouseRollingModel) {
            modelRY =  tempModelRY + (float) (mouseX - this.dragStartX);
            modelRX =  tempModelRX + (float) (mouseY - this.dragStartY);
            return false;
        } else
            return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    /**
     * On release the rotation is committed modulo 360, so the base stays inside (-360, 360): 370
     * becomes 10 and -370 becomes -10.
     */
    @Override
    public boolean m_6348_(double mx, double my, int button) {
        if (dragBtn.dragging) {
            dragBtn.mouseUp(mx, my);
            return false;
        } else if (mouseRollingModel) {
            mouseRollingModel = false;
            tempModelRY = modelRY % 360f;
            tempModelRX = modelRX % 360f;

            return false;
        }
        return super.m_6348_(mx, my, button);
    }

    /**
     * Empty body, so the superclass version of this method does not run for this screen.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {}

    /**
     * The background is placed at half the gap between f_96543_ and getXSize() (likewise
     * vertically). The gun is drawn at +155, +65 with base scale 150; the buttons come only after
     * the first m_181908_ pass.
     */
    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        if (f_96541_ == null) {
            return;
        }
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        int startX = (this.f_96543_ - this.getXSize()) / 2;
        int startY = (this.f_96544_ - this.getYSize()) / 2;
        guiGraphics.m_280163_(BACK_GROUND, startX, startY, 0, 0, this.getXSize(), this.getYSize(),
                this.getXSize(), this.getYSize());
        Player player = f_96541_.f_91074_;
        if (player != null)
            renderGun(guiGraphics, f_97735_ + 155f, f_97736_ + 65, 150f, f_96541_.f_91074_);
        if (firstTick)
            return;
        for (var btn : buttons)
            btn.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Draws only when the stack's item is an IGenericGun; any other stack draws nothing. Pistols
     * and one-hand guns get 1.5 times the scale: zoom 0 gives 150 × 1.5 = 225. The x axis is
     * mirrored by the -1 scale. Push and pop keep these transforms from leaking into the rest of
     * the screen.
     */
    private void renderGun(GuiGraphics graphics, float posX, float posY, float scale, LivingEntity livingEntity) {
        if (livingEntity instanceof Player) {
            ItemStack stack = livingEntity.m_21205_();
            if (stack.m_41720_() instanceof IGenericGun gun) {
                PoseStack poseStackView = graphics.m_280168_();
                poseStackView.m_85836_();
                poseStackView.m_252880_(
                        posX + dragX, posY + dragY, 300f
                );
                poseStackView.m_252781_(Quaternions.rotateDeg(-modelRX, 90f + modelRY, -180f));
                poseStackView.m_85841_(-1f, 1f, 1f);
                float scaleFactor = gun.isPistol() || gun.canHoldInOneHand() ? 1.5f : 1f;
                poseStackView.m_85841_((scale + scaleZoom) * scaleFactor, (scale + scaleZoom) * scaleFactor, (scale + scaleZoom) * scaleFactor);
                // Clips the model to the model area and restores lighting and the scissor state
                // before the pose is popped.
                GL11.glEnable(GL11.GL_SCISSOR_TEST);
                setupScissor((this.f_96543_ - this.getXSize()) / 2 + 5, (this.f_96544_ - this.getYSize()) / 2 + 5, 318, 118);
                Lighting.m_166384_();
                RenderSystem.setShaderColor(1, 1, 1, 1f);
                GunRenderer.INSTANCE.renderInGuiScreen(stack,
                        graphics, gun, Clients.gunModelMap.get(stack.m_41720_()), attachmentsGuiContext);
                Lighting.m_84931_();
                GL11.glDisable(GL11.GL_SCISSOR_TEST);
                poseStackView.m_85849_();
            }
        }
    }

    /**
     * Converts gui units to window pixels with the truncated integer scale. Example: scale 2 and a
     * window height of 480 with y 5 and height 118 gives a bottom edge of 480 − 10 − 236 = 234.
     * Negative sizes clamp to 0.
     */
    public static void setupScissor(int x, int y, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();
        int scale = (int)mc.m_91268_().m_85449_();
        // GL scissor uses a bottom-left origin in window pixels, so the gui y is flipped
        GL11.glScissor(x * scale, mc.m_91268_().m_85442_() - y * scale - height * scale, Math.max(0, width * scale), Math.max(0, height * scale));
    }
}
