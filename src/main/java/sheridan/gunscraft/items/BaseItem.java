/*
 * A thin Item subclass that forwards its properties and exposes one shared, immutable empty
 * enchantment map.
 */
package sheridan.gunscraft.items;

import java.util.Collections;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public class BaseItem extends Item {

    public static final Map<Enchantment, Integer> EMPTY_ENCHANTMENT_MAP = Collections.emptyMap();

    public BaseItem(Item.Properties properties) {
        super(properties);
    }
}
