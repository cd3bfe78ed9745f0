/*
 * A client-only snapshot of one installed attachment and its placement, read from a slot tag. Nine
 * floats are packed into translation in a fixed order: three position values, three rotation
 * values converted from degrees to radians, then three scale values.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AttachmentRenderEntry {

    public final IAttachment attachment;
    public final ListTag translation = new ListTag();

    public AttachmentRenderEntry(SlotTag slotTag) {
        CompoundTag tag = slotTag.getTag();
        this.attachment = slotTag.getAttachment();
        ListTag pos = tag.m_128437_("pos", 5);
        ListTag rot = tag.m_128437_("rot", 5);
        ListTag scale = tag.m_128437_("scale", 5);
        for (int i = 0; i < 3; i++) {
            translation.add(FloatTag.m_128566_(pos.m_128775_(i)));
        }
        for (int i = 0; i < 3; i++) {
            // Rotations are stored in degrees, as Slot.rot records them, so 90 becomes about
            // 1.5708 here.
            translation.add(FloatTag.m_128566_((float) Math.toRadians(rot.m_128775_(i))));
        }
        for (int i = 0; i < 3; i++) {
            translation.add(FloatTag.m_128566_(scale.m_128775_(i)));
        }
    }
}
