package sheridan.gunscraft.items.attachments;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.items.guns.IGenericGun;

@Deprecated(forRemoval = true)
public class GenericMag extends GenericAttachment {

    public int ammoIncrement;

    public Map<Item, Integer> additionalExp = new HashMap<>();

    public GenericMag(Properties properties, int id, String type, String name, int ammoIncrement) {
        super(properties, id, type, name);
        this.ammoIncrement = ammoIncrement;
    }

    @Override
    public void onAttach(ItemStack stack, IGenericGun gun) {
        gun.setMagSize(stack, gun.getMagSize(stack) + getAmmoIncrement(stack));
    }

    @Override
    public void onOff(ItemStack stack, IGenericGun gun) {
        int increment = getAmmoIncrement(stack);
        gun.setMagSize(stack, gun.getMagSize(stack) - increment);
        int ammoDec = gun.getAmmoLeft(stack);
        ammoDec = ammoDec > increment ? ammoDec - increment : 0;
        gun.setAmmoLeft(stack, ammoDec);
    }

    protected int getAmmoIncrement(ItemStack stack) {
        int increment = ammoIncrement;
        if (additionalExp.containsKey(stack.m_41720_())) {
            increment = additionalExp.get(stack.m_41720_());
        }
        return increment;
    }
}
