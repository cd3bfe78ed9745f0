/*
 * Hook that receives an item and a default float array, and returns the array to use.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

import net.minecraft.world.item.Item;

public interface IAimingPosModifiable {

    float[] handleAimingTrans(Item item, float[] def);
}
