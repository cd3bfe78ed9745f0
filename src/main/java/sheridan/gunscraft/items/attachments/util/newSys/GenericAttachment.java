package sheridan.gunscraft.items.attachments.util.newSys;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.items.BaseItem;
import sheridan.gunscraft.items.guns.IGenericGun;

/*
 * Constructor forms for ModItems, per kind (props = new Item.Properties().m_41487_(1); rates = Map.of(key, factor, ...)
 * with keys of GunProperties.getInitialAttachmentModifiableTag: on install each rate is multiplied by its factor, on
 * uninstall divided again):
 *   grips, laser sights, rail panels:  new GenericAttachment(props, "grip", rates)
 *   stocks:                            new GenericAttachment(props, "stock", rates)
 *   gas block:                         new GenericAttachment(props, "gas_block", rates)
 *   magazines:                         new impl.GenericMag(props, int ammoIncrement)               (mag_size += ammoIncrement)
 *   scopes / sights:                   new impl.GenericScope(props, float rate, rates)             (rate = magnification)
 *   muzzle devices:                    new impl.GenericMuzzle(props, String muzzleFlashState, rates)
 *   railed handguards, sight bracket:  new impl.GenericKeyAttachment(props, String type, String key, rates)
 *                                      (type "handguard" / "sight_bracket"; key unlocks the slots of that modifier key)
 */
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
        return ForgeRegistries.ITEMS.getKey(this).toString();
    }

    @Override
    public String getType() {
        return type;
    }
}
