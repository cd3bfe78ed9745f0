/*
 * A contract for a reload in progress: the caller ticks it with the client player and an int point
 * until isCompleted reports true.
 */
package sheridan.gunscraft.events;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface IReloadingTask {

    boolean isCompleted();

    void tick(Player clientPlayer, int point);

    ItemStack getStack();

    boolean isMainHand();

    int getCustomStatus();

}
