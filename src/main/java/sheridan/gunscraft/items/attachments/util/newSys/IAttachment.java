/*
 * Contract for an attachment. canAttach and canOff return a Result and are called by
 * SlotTag.canInstall and canUnInstall. All four calls receive the gun, its stack, the gun's
 * modifiable data tag, the slot and the player.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.items.guns.IGenericGun;

public interface IAttachment {

    void onAttach(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player);

    void onOff(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player);

    Result canAttach(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player);

    Result canOff(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player);

    GenericAttachment getAttachment();

    String getId();

    String getType();

}
