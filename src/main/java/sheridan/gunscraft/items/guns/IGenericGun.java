package sheridan.gunscraft.items.guns;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IGenericGun {

    boolean canHoldInOneHand();

    boolean isPistol();

    int getAmmoLeft(ItemStack stack);

    void setAmmoLeft(ItemStack stack, int count);

    // ammo points per round
    int getAmmoPrice();

    int getMagSize(ItemStack stack);

    void setMagSize(ItemStack stack, int magSize);

    CompoundTag getModifiableData(ItemStack stack);

    // the mode value (0 semi, 1 burst, 2 auto, 3 bolt/pump action, 4 volley), not its index
    int getFireMode(ItemStack stack);

    void reload(ItemStack stack, LivingEntity entity, boolean mainHand);

    String getSeriesName();

    String getType();

}
