/*
 * Attachment that carries a key string for IAttachmentMapModifiable and adds one removal rule on
 * top of GenericAttachment: detaching is refused when AttachmentsHandler.INSTANCE.canLockSlots
 * rejects this stack and key.
 */
package sheridan.gunscraft.items.attachments.util.newSys.impl;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler;
import sheridan.gunscraft.items.attachments.util.newSys.GenericAttachment;
import sheridan.gunscraft.items.attachments.util.newSys.IAttachmentMapModifiable;
import sheridan.gunscraft.items.attachments.util.newSys.Result;
import sheridan.gunscraft.items.attachments.util.newSys.SlotTag;
import sheridan.gunscraft.items.guns.IGenericGun;

public class GenericKeyAttachment extends GenericAttachment implements IAttachmentMapModifiable {

    /**
     * Passed to canLockSlots and exposed through getKey.
     */
    private final String key;

    public GenericKeyAttachment(Properties properties, String type, String key, Map<String, Float> rates) {
        super(properties, type, rates);
        this.key = key;
    }

    @Override
    public Result canOff(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player) {
        // The refusal carries the CHILDREN_NOT_EMPTY reason. Otherwise the decision falls through
        // to the parent, which always allows it.
        if (!AttachmentsHandler.INSTANCE.canLockSlots(stack, key)) {
            return new Result(false, AttachmentsHandler.CHILDREN_NOT_EMPTY);
        }
        return super.canOff(gun, stack, modifiableData, slotTag, player);
    }

    @Override
    public String getKey() {
        return key;
    }
}
