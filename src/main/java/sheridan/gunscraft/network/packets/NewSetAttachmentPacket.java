/*
 * Asks the server to install or remove an attachment on the gun the sender holds, naming the
 * attachment id, the slot name and a menu slot index. An id equal to AttachmentsHandler.EMPTY_ID
 * means removal, which hands the removed attachment back as an item; any other id is installed
 * and, on success, resets the given slot of an open NewAttachmentMenu.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.container.NewAttachmentMenu;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler;
import sheridan.gunscraft.items.attachments.util.newSys.Result;
import sheridan.gunscraft.items.attachments.util.newSys.SlotTag;
import sheridan.gunscraft.items.guns.IGenericGun;

public class NewSetAttachmentPacket implements IPacket<NewSetAttachmentPacket> {

    public String attachmentId;
    public String slotName;
    /**
     * Index into the open menu's f_38839_ list; any value outside it, such as -1, skips the slot
     * update.
     */
    public int itemSlotIndex;

    public NewSetAttachmentPacket() {
    }

    public NewSetAttachmentPacket(String attachmentId, String slotName, int itemSlotIndex) {
        this.attachmentId = attachmentId;
        this.slotName = slotName;
        this.itemSlotIndex = itemSlotIndex;
    }

    @Override
    public void encode(NewSetAttachmentPacket message, FriendlyByteBuf buffer) {
        // Field order here must match decode: the two strings, then the int.
        buffer.m_130070_(message.attachmentId);
        buffer.m_130070_(message.slotName);
        buffer.writeInt(message.itemSlotIndex);
    }

    @Override
    public NewSetAttachmentPacket decode(FriendlyByteBuf buffer) {
        NewSetAttachmentPacket packetNew = new NewSetAttachmentPacket();
        packetNew.attachmentId = buffer.m_130277_();
        packetNew.slotName = buffer.m_130277_();
        packetNew.itemSlotIndex = buffer.readInt();
        return packetNew;
    }

    @Override
    public void handle(NewSetAttachmentPacket message, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            ServerPlayer player = supplier.get().getSender();
            if (player == null)
                return;
            // Only the m_21205_ stack is used, and it must hold an IGenericGun or the request is
            // dropped.
            ItemStack stack = player.m_21205_();
            if (!(stack.m_41720_() instanceof IGenericGun)) {
                return;
            }
            //保证是自己可以操作的枪支
            SlotTag slotTag = AttachmentsHandler.INSTANCE.searchUniqueSlot(stack, message.slotName);
            if (AttachmentsHandler.EMPTY_ID.equals(message.attachmentId)) {
                //空id 意味着要卸载配件
                Result result = slotTag.unInstall(player,stack);
                if (result.success) {
                    ItemStack itemStack = new ItemStack(result.attachment.getAttachment());
                    // If m_36356_ returns false for the removed item, it is dropped instead as an
                    // ItemEntity at the player's position in the player's level.
                    if (!player.m_36356_(itemStack)) {
                        ItemEntity entity = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), itemStack);
                        player.m_9236_().m_7967_(entity);
                    }
                }
                return;
            }
            // Any failed result ends the handler without touching the menu.
            Result result = slotTag.install(player, stack, message.attachmentId);
            if (result.success) {
                AbstractContainerMenu container = player.f_36096_;
                // The bounds check stops an out-of-range index from throwing: with two slots,
                // index 3 is skipped.
                if (container instanceof NewAttachmentMenu menu
                        && message.itemSlotIndex >= 0 && message.itemSlotIndex < menu.f_38839_.size()) {
                    menu.f_38839_.get(message.itemSlotIndex).m_5852_(ItemStack.f_41583_);
                }
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
