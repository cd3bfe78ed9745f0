/*
 * Base attachment item whose effect is a set of multiplicative rates applied to a gun's modifiable
 * data. Attaching multiplies the float under each rate key by its rate, and detaching divides by
 * it, so for non-zero rates the pair restores the earlier value, up to float rounding. Both checks
 * always allow the action, and the id comes from the item registry.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.items.BaseItem;
import sheridan.gunscraft.items.guns.IGenericGun;

public class GenericAttachment extends BaseItem implements IAttachment {

    protected final String type;
    protected final Map<String, Float> rates;

    public GenericAttachment(Item.Properties properties, String type, Map<String, Float> rates) {
        super(properties);
        this.type = type;
        this.rates = rates;
    }

    @Override
    public void onAttach(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player) {
        for (Map.Entry<String, Float> rate : rates.entrySet()) {
            // Example: a stored value of 10 with rate 1.2 becomes 12 here, and onOff turns it back
            // into 10.
            modifiableData.m_128350_(rate.getKey(), modifiableData.m_128457_(rate.getKey()) * rate.getValue());
        }
    }

    @Override
    public void onOff(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player) {
        for (Map.Entry<String, Float> rate : rates.entrySet()) {
            modifiableData.m_128350_(rate.getKey(), modifiableData.m_128457_(rate.getKey()) / rate.getValue());
        }
    }

    @Override
    public Result canAttach(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player) {
        return Result.SUCCESS;
    }

    @Override
    public Result canOff(IGenericGun gun, ItemStack stack, CompoundTag modifiableData, SlotTag slotTag, Player player) {
        return Result.SUCCESS;
    }

    @Override
    public GenericAttachment getAttachment() {
        return this;
    }

    @Override
    public String getId() {
        // The id is looked up from ForgeRegistries.ITEMS on each call rather than stored.
        return ForgeRegistries.ITEMS.getKey(this).toString();
    }

    @Override
    public String getType() {
        return type;
    }
}
