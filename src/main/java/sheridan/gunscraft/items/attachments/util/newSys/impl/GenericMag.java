/*
 * Magazine attachment that adds an increment to a gun's mag size on attach, and on detach removes
 * it and lowers the loaded ammo by the same amount.
 */
package sheridan.gunscraft.items.attachments.util.newSys.impl;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.items.attachments.util.newSys.GenericAttachment;
import sheridan.gunscraft.items.attachments.util.newSys.SlotTag;
import sheridan.gunscraft.items.guns.IGenericGun;

public class GenericMag extends GenericAttachment {

    public int ammoIncrement;

    /**
     * Per-gun-item increments that replace ammoIncrement rather than add to it, looked up by the
     * stack's item.
     */
    public Map<Item, Integer> additionalExp = new HashMap<>();

    public GenericMag(Properties properties, int ammoIncrement) {
        super(properties, "mag", Map.of());
        this.ammoIncrement = ammoIncrement;
    }

    @Override
    public void onAttach(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player) {
        // Attach and detach use the same getAmmoIncrement lookup, so the size returns to its
        // earlier value as long as additionalExp is unchanged in between.
        gun.setMagSize(stack, gun.getMagSize(stack) + getAmmoIncrement(stack));
    }

    @Override
    public void onOff(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player) {
        int increment = getAmmoIncrement(stack);
        gun.setMagSize(stack, gun.getMagSize(stack) - increment);
        int ammoLeft = gun.getAmmoLeft(stack);
        // Loaded ammo drops by the increment and floors at 0, e.g. with increment 10, 25 becomes
        // 15 and 8 becomes 0.
        ammoLeft = ammoLeft > increment ? ammoLeft - increment : 0;
        gun.setAmmoLeft(stack, ammoLeft);
    }

    protected int getAmmoIncrement(ItemStack stack) {
        int increment = ammoIncrement;
        if (additionalExp.containsKey(stack.m_41720_())) {
            increment = additionalExp.get(stack.m_41720_());
        }
        return increment;
    }
}
