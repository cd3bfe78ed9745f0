/*
 * Wraps one slot's NBT compound and reads the keys attachment_id, accepted_attachments, empty,
 * selectable, slot_name, pos and child from it. A null tag means the slot is absent, and most
 * queries then answer false, null, an empty set or FAILED. Checks call the attachment's canAttach
 * or canOff directly. Installing, removing, locking and unlocking go through the
 * AttachmentsHandler singleton, and lock and unlock apply to each entry under child.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.items.guns.IGenericGun;

public class SlotTag {

    private CompoundTag tag;

    public SlotTag(CompoundTag tag) {
        this.tag = tag;
    }

    public CompoundTag getTag() {
        return tag;
    }

    public boolean isPresent() {
        return tag != null;
    }

    /**
     * Returns this so calls can be chained; passing null turns the slot absent.
     */
    public SlotTag setTag(CompoundTag tag) {
        this.tag = tag;
        return this;
    }

    public void ifPresent(Handler handler) {
        if(isPresent()) {
            handler.handle(tag);
        }
    }

    public IAttachment getAttachment() {
        // Only an occupied slot (present and not flagged empty) is looked up, by its attachment_id
        // string in AttachmentRegistry.
        if(isPresent() && !isEmpty()) {
            return AttachmentRegistry.get(tag.m_128461_("attachment_id"));
        }
        return null;
    }

    /**
     * 获取所有可安装的配件id
     */
    public Set<String> getAcceptableAttachmentId() {
        // Always returns a new set, which is empty when the slot is absent; duplicate ids in the
        // list collapse into one entry.
        Set<String> idSet = new HashSet<>();
        if(isPresent()) {
            // 8: string tag type
            ListTag listTag = tag.m_128437_("accepted_attachments", 8);
            for(Tag tag : listTag) {
                String id = tag.m_7916_();
                idSet.add(id);
            }
        }
        return idSet;
    }

    /**
     * 是否可拆卸
     */
    public Result canUnInstall(Player player, ItemStack stack) {
        if(isPresent()) {
            IAttachment attachment = getAttachment();
            if(attachment != null) {
                // The stack's item must implement IGenericGun, or this cast throws.
                IGenericGun gun = (IGenericGun) stack.m_41720_();
                CompoundTag modifiableData = gun.getModifiableData(stack);
                return attachment.canOff(gun, stack, modifiableData, this, player);
            }
        }
        // Also returned for an empty slot or an attachment_id the registry does not resolve.
        return Result.FAILED;
    }

    /**
     * this指定的槽位是否能安装给定id的配件
     */
    public Result canInstall(Player player, ItemStack stack, String attachmentId) {
        // Only an existing slot that is currently empty can accept an attachment; an unknown id
        // gives FAILED.
        if(isPresent() && isEmpty()) {
            IAttachment attachment = AttachmentRegistry.get(attachmentId);
            if(attachment != null) {
                IGenericGun gun = (IGenericGun) stack.m_41720_();
                CompoundTag modifiableData = gun.getModifiableData(stack);
                return attachment.canAttach(gun, stack, modifiableData, this, player);
            }
        }
        return Result.FAILED;
    }

    public Result install(Player player, ItemStack stack, String attachmentId) {
        // Both the check and the write are left to the handler, and its Result is returned
        // unchanged.
        return AttachmentsHandler.INSTANCE.checkAndSet(player, stack, (IGenericGun) stack.m_41720_(), this, attachmentId);
    }

    public Result unInstall(Player player, ItemStack stack) {
        return AttachmentsHandler.INSTANCE.checkAndRemove(player, stack, (IGenericGun) stack.m_41720_(), this);
    }

    /**
     * 解锁子槽位
     */
    public void unlockChildren(String modifierKey) {
        // Does nothing when the slot is absent or has no child compound.
        if(hasChild()) {
            CompoundTag children = tag.m_128469_("child");
            for(String slotName : children.m_128431_()) {
                CompoundTag child = children.m_128469_(slotName);
                AttachmentsHandler.INSTANCE.unlockSlot(child, modifierKey);
            }
        }
    }

    /**
     * 检查子槽位是否能锁定
     */
    public boolean canLockChildren(String modifierKey) {
        // Stops at the first child that refuses. With no children it returns true, since nothing
        // blocks the lock.
        if(hasChild()) {
            CompoundTag children = tag.m_128469_("child");
            for(String slotName : children.m_128431_()) {
                CompoundTag child = children.m_128469_(slotName);
                System.out.println(child);
                if(!AttachmentsHandler.INSTANCE.canLockSlot(child, modifierKey)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 进行子槽位锁定
     * @param modifierKey 该锁定的修饰key
     */
    public void lockChildren(String modifierKey) {
        // Locks every child under the same key, which ties each lock to this modifier.
        CompoundTag children = tag.m_128469_("child");
        for(String slotName : children.m_128431_()) {
            CompoundTag child = children.m_128469_(slotName);
            AttachmentsHandler.INSTANCE.lockSlot(child, modifierKey);
        }
    }

    public boolean hasChild() {
        return isPresent() && tag.m_128441_("child");
    }

    public boolean isEmpty() {
        return tag != null && tag.m_128471_("empty");
    }

    public boolean selectable() {
        return tag != null && tag.m_128471_("selectable");
    }

    public String getSlotName() {
        return tag == null ? null : tag.m_128461_("slot_name");
    }

    public SlotTag getChild(String slotName) {
        if(tag != null) {
            // Always returns a wrapper, never null; an absent parent yields an absent child.
            return new SlotTag(AttachmentsHandler.INSTANCE.getChild(tag, slotName));
        }
        return new SlotTag(null);
    }

    public void applyTrans(PoseStack poseStack) {
        if(isPresent()) {
            // 5: float tag type
            ListTag listTag = tag.m_128437_("pos", 5);
            // Each pos entry is divided by 16; for example pos [8, 4, −16] translates by (0.5,
            // 0.25, −1.0).
            poseStack.m_252880_(listTag.m_128775_(0) / 16f, listTag.m_128775_(1) / 16f, listTag.m_128775_(2) / 16f);
        }
    }

    public float getZDepth() {
        if(isPresent()) {
            ListTag trans = tag.m_128437_("pos", 5);
            // Returned undivided, unlike the translation in applyTrans.
            return trans.m_128775_(2);
        }
        // Makes absent slots compare as the deepest.
        return Float.MAX_VALUE;
    }

    @Override
    public String toString() {
        return "SlotTag{" +
                "tag=" + tag +
                '}';
    }

    public interface Handler {
        void handle(CompoundTag tag);
    }
}
