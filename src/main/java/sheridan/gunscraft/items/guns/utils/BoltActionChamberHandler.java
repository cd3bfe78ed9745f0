/*
 * Holds at most one bolt-action ChamberTask and advances it from tick. Nothing advances while
 * Minecraft.m_91087_().m_91104_() is true, or when there is no local player or m_5833_ is true for
 * that player. The task is dropped when the m_21205_ stack no longer matches task.stack, and also
 * once the task completes.
 */
package sheridan.gunscraft.items.guns.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.items.guns.BoltActionGun;

public class BoltActionChamberHandler {

    public BoltActionGun.ChamberTask task = null;

    public static BoltActionChamberHandler INSTANCE = new BoltActionChamberHandler();

    public void tick() {
        if (Minecraft.m_91087_().m_91104_()) return;
        if (task != null && Minecraft.m_91087_().f_91074_ != null) {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player.m_5833_()) return;
            ItemStack stack = player.m_21205_();

            // With restrictNBT set, the stricter m_150942_ comparison is used. Otherwise m_41656_
            // is used.
            if (task.restrictNBT ? !ItemStack.m_150942_(stack, task.stack) : !ItemStack.m_41656_(stack, task.stack)) {
                task = null;
                return;
            }
            if (task != null && !task.completed) {
                task.tick();
                if (task.completed) {
                    task = null;
                }
            }
        }
    }

    public void clear() {
        task = null;
    }

    /**
     * A task already held is never replaced. A new one is accepted only after the current one is
     * cleared, completes or is dropped for a stack mismatch.
     */
    public void setChamberTask(BoltActionGun.ChamberTask chamberTask) {
        if (this.task == null && chamberTask != null) {
            this.task = chamberTask;
        }
    }

    public void onShoot(BoltActionGun.ChamberTask task) {
        this.setChamberTask(task);
    }
}
