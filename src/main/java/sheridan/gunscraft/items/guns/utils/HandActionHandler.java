/*
 * Runs at most one chamber task for a bolt action gun on the client, advancing it one step per
 * tick. setChamberTask, also reached through onShoot, installs a task only when none is pending.
 * tick drops the task once it completes or once the main-hand item no longer matches the stack
 * that started it.
 */
package sheridan.gunscraft.items.guns.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.guns.BoltActionGun;

public class HandActionHandler {
    public static HandActionHandler INSTANCE = new HandActionHandler();

    public BoltActionGun.ChamberTask task = null;

    public void tick() {
        // While this check is true the task is paused, neither advanced nor dropped.
        if(Minecraft.m_91087_().m_91104_()) return;
        if(task == null || Minecraft.m_91087_().f_91074_ == null) return;
        Player entity = Minecraft.m_91087_().f_91074_;
        if(entity.m_5833_()) return;
        ItemStack stack = entity.m_21205_();
        // the task is dropped once the main-hand item no longer matches the gun that started it
        boolean breakLoop;
        if(task.restrictNBT) {
            breakLoop = !ItemStack.m_150942_(stack, task.stack);
        } else {
            breakLoop = !ItemStack.m_41656_(stack, task.stack);
        }
        if(breakLoop) {task = null;return;}
        if(task != null && !task.completed) {
            task.tick();
            // A finished task is released at once, so the next shot can install a new one.
            if(task.completed) task = null;
        }
    }

    public void clear() {
        task = null;
    }

    public void setChamberTask(BoltActionGun.ChamberTask t) {
        // While a task is pending, a new one is ignored rather than queued.
        if(task == null && t != null) {
            task = t;
            Clients.mainHandStatus.lastInspect = 0L;
        }
    }

    public void onShoot(BoltActionGun.ChamberTask task) {
        setChamberTask(task);
    }
}
