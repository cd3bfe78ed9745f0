/*
 * Declares two per-stack boolean queries, active and getNeedChamber.
 */
package sheridan.gunscraft.items.guns;

import net.minecraft.world.item.ItemStack;

public interface IChamberStatus {

    boolean active(ItemStack stack);

    boolean getNeedChamber(ItemStack stack);

}
