/*
 * Turns the slot tree held by an AttachmentsMapBuilder into nested CompoundTags. generate starts
 * writeSlots at the origin. writeSlots writes one tag per slot, keyed by slot name, and recurses
 * into each slot's children under "child", passing down that slot's resolved position. Every slot
 * is written as empty, with EMPTY_ID as its attachment.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler.AttachmentsMapBuilder;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler.Slot;

public class AttachmentsMapGenerator {

    private final AttachmentsMapBuilder builder;

    public AttachmentsMapGenerator(AttachmentsMapBuilder builder) {
        this.builder = builder;
    }

    public CompoundTag generate() {
        // The root parent position is the origin, so top-level slots with fromParent set keep
        // their own coordinates.
        return writeSlots(builder.slots, new float[]{0, 0, 0});
    }

    private CompoundTag writeSlots(Map<String, Slot> slots, float[] parentPos) {
        CompoundTag map = new CompoundTag();
        for (Slot slot : slots.values()) {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("slot_name", slot.slotName);
            tag.m_128359_("type", slot.type);
            tag.m_128359_("modifier_key", slot.modifierKey);
            tag.m_128359_("attachment_id", AttachmentsHandler.EMPTY_ID);
            tag.m_128379_("empty", true);
            tag.m_128379_("selectable", slot.selectable);
            ListTag accepted = new ListTag();
            for (String id : slot.accepted) {
                accepted.add(StringTag.m_129297_(id));
            }
            tag.m_128365_("accepted_attachments", accepted);
            // A fromParent slot is offset by its parent's resolved position: parent {1, 2, 0} and
            // child {0, 0.5, 0} give {1, 2.5, 0}. Otherwise the slot's own array is used. Either
            // way, the result is the base its children build on.
            float[] pos = slot.fromParent
                    ? new float[]{parentPos[0] + slot.pos[0], parentPos[1] + slot.pos[1], parentPos[2] + slot.pos[2]}
                    : slot.pos;
            tag.m_128365_("pos", floatList(pos));
            tag.m_128365_("rot", floatList(slot.rot));
            tag.m_128365_("scale", floatList(slot.scale));
            if (!slot.children.isEmpty()) {
                tag.m_128365_("child", writeSlots(slot.children, pos));
            }
            // Two slots with the same slotName in one map land on the same key, so the last one
            // iterated replaces the earlier one.
            map.m_128365_(slot.slotName, tag);
        }
        return map;
    }

    private static ListTag floatList(float[] values) {
        ListTag list = new ListTag();
        for (float value : values) {
            list.add(FloatTag.m_128566_(value));
        }
        return list;
    }
}
