/*
 * Reads and edits the attachment slot map stored under the attachments key of a gun stack's tag.
 * Slots are nested compounds with slot_name, modifier_key, selectable, empty and attachment_id,
 * and their sub-slots sit under child; forEachSlot walks them depth-first. Installing or removing
 * sets attachment_id and empty, calls the attachment's hook and, for map-modifying attachments,
 * flips selectable on every slot that shares the attachment's key. Render and GUI paths read
 * without writing into the stack, while getAttachmentsMap generates and stores a default map on
 * first use. Slot and AttachmentsMapBuilder describe slot layouts fluently.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.items.guns.IGenericGun;

public class AttachmentsHandler {

    public static final AttachmentsHandler INSTANCE = new AttachmentsHandler();
    /**
     * attachment_id value written into a slot when its attachment is removed.
     */
    public static final String EMPTY_ID = "";
    public static final String ATTACHMENTS_KEY = "attachments";
    public static final String CHILDREN_NOT_EMPTY = "tooltip.gunscraft.children_not_empty";

    /**
     * Generates the default map from the gun's generator and stores it the first time. The cast
     * throws for stacks whose item is not a GenericGun.
     */
    public CompoundTag getAttachmentsMap(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_(ATTACHMENTS_KEY)) {
            tag.m_128365_(ATTACHMENTS_KEY, ((GenericGun) stack.m_41720_()).getAttachmentsMapGenerator().generate());
        }
        return tag.m_128469_(ATTACHMENTS_KEY);
    }

    // reads the slot map without writing it into a stack that has none yet (render paths)
    private CompoundTag readAttachmentsMap(ItemStack stack) {
        // Falls back to a freshly generated map for GenericGun items, or an empty compound
        // otherwise, and stores neither.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(ATTACHMENTS_KEY)) {
            return tag.m_128469_(ATTACHMENTS_KEY);
        }
        if (stack.m_41720_() instanceof GenericGun gun) {
            return gun.getAttachmentsMapGenerator().generate();
        }
        return new CompoundTag();
    }

    /**
     * Goes through getAttachmentsMap, so this call can write the default map into the stack.
     */
    public SlotTag searchUniqueSlot(ItemStack gun, String slotName) {
        return searchSlot(getAttachmentsMap(gun), slotName);
    }

    /**
     * The first depth-first match wins; when nothing matches, found[0] stays null and SlotTag
     * wraps null.
     */
    private SlotTag searchSlot(CompoundTag slots, String slotName) {
        CompoundTag[] found = new CompoundTag[1];
        forEachSlot(slots, slot -> {
            if (found[0] == null && slotName.equals(slot.m_128461_("slot_name"))) {
                found[0] = slot;
            }
        });
        return new SlotTag(found[0]);
    }

    /**
     * Checks run in order: selectable, then the id in the slot's acceptable list, then the slot's
     * own canInstall, and the first failure is returned as is. Only after all three pass is the
     * tag written and onAttach called with the gun's modifiable data.
     */
    public Result checkAndSet(Player player, ItemStack stack, IGenericGun gun, SlotTag slotTag, String attachmentId) {
        if (!slotTag.selectable()) {
            return Result.FAILED;
        }
        if (!slotTag.getAcceptableAttachmentId().contains(attachmentId)) {
            return Result.NOT_SUITABLE;
        }
        Result canAttach = slotTag.canInstall(player, stack, attachmentId);
        if (!canAttach.success) {
            return canAttach;
        }
        IAttachment attachment = AttachmentRegistry.get(attachmentId);
        CompoundTag tag = slotTag.getTag();
        tag.m_128359_("attachment_id", attachmentId);
        tag.m_128379_("empty", false);
        attachment.onAttach(gun, stack, gun.getModifiableData(stack), slotTag, player);
        if (attachment instanceof IAttachmentMapModifiable modifiable) {
            // Unlocks every slot in the whole map whose modifier_key equals the attachment's key,
            // not just slots under this one.
            forEachSlot(getAttachmentsMap(stack), slot -> unlockSlot(slot, modifiable.getKey()));
        }
        Result result = new Result(true, "");
        result.attachment = attachment;
        return result;
    }

    public Result checkAndRemove(Player player, ItemStack stack, IGenericGun gun, SlotTag slotTag) {
        // Removal checks only canUnInstall; there is no selectable or acceptance check here.
        Result canOff = slotTag.canUnInstall(player, stack);
        if (!canOff.success) {
            return canOff;
        }
        IAttachment attachment = slotTag.getAttachment();
        // onOff runs while the slot still holds the attachment; the tag is cleared only
        // afterwards.
        attachment.onOff(gun, stack, gun.getModifiableData(stack), slotTag, player);
        if (attachment instanceof IAttachmentMapModifiable modifiable) {
            // Sets selectable false on every slot with the same key, whether or not that slot is
            // empty.
            forEachSlot(getAttachmentsMap(stack), slot -> lockSlot(slot, modifiable.getKey()));
        }
        CompoundTag tag = slotTag.getTag();
        tag.m_128359_("attachment_id", EMPTY_ID);
        tag.m_128379_("empty", true);
        Result result = new Result(true, "");
        result.attachment = attachment;
        return result;
    }

    /**
     * True only if every slot carrying modifierKey is empty; slots with another key never block,
     * and an empty map gives true.
     */
    public boolean canLockSlots(ItemStack stack, String modifierKey) {
        boolean[] canLock = {true};
        forEachSlot(getAttachmentsMap(stack), slot -> {
            if (!canLockSlot(slot, modifierKey)) {
                canLock[0] = false;
            }
        });
        return canLock[0];
    }

    public void unlockSlot(CompoundTag slot, String modifierKey) {
        if (modifierKey.equals(slot.m_128461_("modifier_key"))) {
            slot.m_128379_("selectable", true);
        }
    }

    public boolean canLockSlot(CompoundTag slot, String modifierKey) {
        return !modifierKey.equals(slot.m_128461_("modifier_key")) || slot.m_128471_("empty");
    }

    public void lockSlot(CompoundTag slot, String modifierKey) {
        if (modifierKey.equals(slot.m_128461_("modifier_key"))) {
            slot.m_128379_("selectable", false);
        }
    }

    /**
     * Returns null, rather than an empty compound, when the named child is absent.
     */
    public CompoundTag getChild(CompoundTag slot, String slotName) {
        CompoundTag children = slot.m_128469_("child");
        return children.m_128441_(slotName) ? children.m_128469_(slotName) : null;
    }

    public IAttachment getSight(ItemStack stack) {
        // A read-only search for the first slot named sight; returns null when that slot is not
        // present.
        SlotTag sight = searchSlot(readAttachmentsMap(stack), "sight");
        return sight.isPresent() ? sight.getAttachment() : null;
    }

    @OnlyIn(Dist.CLIENT)
    public AttachmentsGuiContext getGuiContext(ItemStack stack) {
        // Reads without storing, so opening the screen leaves an untagged stack untagged.
        return new AttachmentsGuiContext(readAttachmentsMap(stack));
    }

    @OnlyIn(Dist.CLIENT)
    public List<AttachmentRenderEntry> getRenderEntries(ItemStack stack) {
        // Collects non-empty slots depth-first, with parents before their children, so render
        // order follows map order.
        List<AttachmentRenderEntry> entries = new ArrayList<>();
        forEachSlot(readAttachmentsMap(stack), slot -> {
            SlotTag slotTag = new SlotTag(slot);
            if (!slotTag.isEmpty()) {
                entries.add(new AttachmentRenderEntry(slotTag));
            }
        });
        return entries;
    }

    /**
     * Recursion depth equals the nesting depth of child compounds.
     */
    private void forEachSlot(CompoundTag slots, Consumer<CompoundTag> action) {
        for (String slotName : slots.m_128431_()) {
            CompoundTag slot = slots.m_128469_(slotName);
            action.accept(slot);
            forEachSlot(slot.m_128469_("child"), action);
        }
    }

    /**
     * A slot description used when building default maps; pos, rot and scale start at zero, zero
     * and one, so an untouched slot sits at its origin unrotated and unscaled.
     */
    public static class Slot {
        final String slotName;
        final String type;
        final String modifierKey;
        final boolean selectable;
        final Set<String> accepted;
        final float[] pos = {0, 0, 0};
        final float[] rot = {0, 0, 0};
        final float[] scale = {1, 1, 1};
        final Map<String, Slot> children = new LinkedHashMap<>();
        boolean fromParent;

        public Slot(String slotName, String type, String modifierKey, boolean selectable, Set<String> accepted) {
            this.slotName = slotName;
            this.type = type;
            this.modifierKey = modifierKey;
            this.selectable = selectable;
            this.accepted = accepted;
        }

        public Slot pos(float x, float y, float z) {
            pos[0] = x; pos[1] = y; pos[2] = z;
            return this;
        }

        // degrees
        public Slot rot(float x, float y, float z) {
            rot[0] = x; rot[1] = y; rot[2] = z;
            return this;
        }

        public Slot scale(float x, float y, float z) {
            scale[0] = x; scale[1] = y; scale[2] = z;
            return this;
        }

        /**
         * Children keep insertion order; adding another child with the same slotName replaces the
         * value but keeps the original position.
         */
        public Slot addChild(Slot child) {
            children.put(child.slotName, child);
            return this;
        }

        // pos is relative to the parent slot
        public Slot fromParent() {
            fromParent = true;
            return this;
        }
    }

    /**
     * Holds top-level slots in insertion order. Each static helper creates a slot whose name and
     * type are both the helper's name; sight(...) gives slot_name sight, which is the slot
     * getSight searches for.
     */
    public static class AttachmentsMapBuilder {
        final Map<String, Slot> slots = new LinkedHashMap<>();

        public AttachmentsMapBuilder addSlot(Slot slot) {
            slots.put(slot.slotName, slot);
            return this;
        }

        public static Slot muzzle(String modifierKey, boolean selectable, Set<String> accepted) {
            return new Slot("muzzle", "muzzle", modifierKey, selectable, accepted);
        }

        public static Slot sight(String modifierKey, boolean selectable, Set<String> accepted) {
            return new Slot("sight", "sight", modifierKey, selectable, accepted);
        }

        public static Slot mag(String modifierKey, boolean selectable, Set<String> accepted) {
            return new Slot("mag", "mag", modifierKey, selectable, accepted);
        }

        public static Slot stock(String modifierKey, boolean selectable, Set<String> accepted) {
            return new Slot("stock", "stock", modifierKey, selectable, accepted);
        }

        public static Slot handguard(String modifierKey, boolean selectable, Set<String> accepted) {
            return new Slot("handguard", "handguard", modifierKey, selectable, accepted);
        }
    }
}
