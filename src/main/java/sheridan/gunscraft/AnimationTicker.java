/*
 * A TimerTask that, on each run, passes every queued Runnable to the client through the odd
 * Minecraft calls without removing it, and ignores any exception.
 */
package sheridan.gunscraft;

import java.util.Queue;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingDeque;

import net.minecraft.client.Minecraft;

public class AnimationTicker extends TimerTask {
    public Queue<Runnable> tasks = new LinkedBlockingDeque<>();
    @Override
    public void run() {
        try {
            for (Runnable task : tasks) {
                Minecraft.m_91087_().m_6367_(task);
            }
        } catch (Exception ignore) {
        }
    }
}
