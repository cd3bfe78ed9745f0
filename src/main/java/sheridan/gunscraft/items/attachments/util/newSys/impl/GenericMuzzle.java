/*
 * Muzzle attachment: a GenericAttachment whose type is fixed to "muzzle". Besides applying and
 * reversing its rates, it sets the gun's muzzle_flash_state string while attached.
 */
package sheridan.gunscraft.items.attachments.util.newSys.impl;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.items.attachments.util.newSys.GenericAttachment;
import sheridan.gunscraft.items.attachments.util.newSys.SlotTag;
import sheridan.gunscraft.items.guns.IGenericGun;

public class GenericMuzzle extends GenericAttachment {

    /**
     * Public and mutable, so a change affects only later attaches, not a value already written to
     * a gun.
     */
    public String muzzleFlashState;

    public GenericMuzzle(Properties properties, String muzzleFlashState, Map<String, Float> rates) {
        super(properties, "muzzle", rates);
        this.muzzleFlashState = muzzleFlashState;
    }

    @Override
    public void onAttach(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player) {
        super.onAttach(gun, stack, modifiableData, slotTag, player);
        modifiableData.m_128359_("muzzle_flash_state", muzzleFlashState);
    }

    @Override
    public void onOff(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player) {
        super.onOff(gun, stack, modifiableData, slotTag, player);
        // Resets to "normal" regardless of what the state was before attaching.
        modifiableData.m_128359_("muzzle_flash_state", "normal");
    }
}
