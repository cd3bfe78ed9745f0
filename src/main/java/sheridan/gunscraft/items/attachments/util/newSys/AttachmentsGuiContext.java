/*
 * A client-side model of a gun's slot map for the attachment screen. It turns the nested slot
 * compound into a tree of GuiSlot objects and flattens that tree depth-first for drawing and
 * picking. It also tracks a single selected slot. Construction selects the first selectable slot
 * in that order, if there is one; later selection by name or by mouse moves the flag, so at most
 * one slot is marked.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AttachmentsGuiContext {

    public final List<GuiSlot> guiSlots = new ArrayList<>();
    public GuiSlot selectGuiSlot;

    public AttachmentsGuiContext(CompoundTag attachmentsMap) {
        for (String slotName : attachmentsMap.m_128431_()) {
            guiSlots.add(create(attachmentsMap.m_128469_(slotName)));
        }
        for (GuiSlot guiSlot : allSlots()) {
            if (guiSlot.slotTag.selectable()) {
                select(guiSlot);
                break;
            }
        }
    }

    /**
     * Recurses through every entry under child, building each subtree before attaching it to the
     * parent.
     */
    private GuiSlot create(CompoundTag slot) {
        GuiSlot guiSlot = new GuiSlot(new SlotTag(slot));
        CompoundTag children = slot.m_128469_("child");
        for (String slotName : children.m_128431_()) {
            guiSlot.addChild(slotName, create(children.m_128469_(slotName)));
        }
        return guiSlot;
    }

    /**
     * Builds a new list on every call, with each parent before its children; renderIcons and both
     * select methods walk this same order.
     */
    public List<GuiSlot> allSlots() {
        List<GuiSlot> all = new ArrayList<>();
        for (GuiSlot guiSlot : guiSlots) {
            collect(guiSlot, all);
        }
        return all;
    }

    private void collect(GuiSlot guiSlot, List<GuiSlot> all) {
        all.add(guiSlot);
        if (guiSlot.children != null) {
            for (GuiSlot child : guiSlot.children.values()) {
                collect(child, all);
            }
        }
    }

    public void renderIcons(PoseStack poseStack) {
        for (GuiSlot guiSlot : allSlots()) {
            guiSlot.renderIcon(poseStack);
        }
    }

    /**
     * The first match in depth-first order wins; an unknown name leaves the selection unchanged.
     */
    public void selectBySlotName(String slotName) {
        for (GuiSlot guiSlot : allSlots()) {
            if (slotName.equals(guiSlot.slotTag.getSlotName())) {
                select(guiSlot);
                return;
            }
        }
    }

    /**
     * Hit-tests square icons centred on each slot's screen position, skipping empty slots in
     * pickMode, and picks the closest centre when icons overlap. With a base scale of 16, a
     * selected slot's half size is 10, an empty one's is 8 and a filled one's is 4.8. Returns
     * false and keeps the selection when nothing is hit.
     */
    public boolean selectByMouse(double mx, double my, boolean pickMode) {
        GuiSlot picked = null;
        double pickedDistance = Double.MAX_VALUE;
        for (GuiSlot guiSlot : allSlots()) {
            if (!guiSlot.slotTag.selectable() || (pickMode && guiSlot.slotTag.isEmpty())) {
                continue;
            }
            // icon size as GuiSlot.renderIcon draws it
            double half = GuiSlot.BASE_ICON_SCALE * (guiSlot.selected ? 1.25 : guiSlot.slotTag.isEmpty() ? 1 : 0.6) * 0.5;
            double dx = mx - guiSlot.screenX;
            double dy = my - guiSlot.screenY;
            if (Math.abs(dx) <= half && Math.abs(dy) <= half) {
                double distance = dx * dx + dy * dy;
                // The strict less-than keeps the earlier slot on an exact tie.
                if (distance < pickedDistance) {
                    picked = guiSlot;
                    pickedDistance = distance;
                }
            }
        }
        if (picked == null) {
            return false;
        }
        select(picked);
        return true;
    }

    /**
     * Clears the previous flag first so only one slot stays marked.
     */
    private void select(GuiSlot guiSlot) {
        if (selectGuiSlot != null) {
            selectGuiSlot.selected = false;
        }
        guiSlot.selected = true;
        selectGuiSlot = guiSlot;
    }
}
