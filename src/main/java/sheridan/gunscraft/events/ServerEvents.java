/*
 * Each ServerStartedEvent stores System.currentTimeMillis() in the public static latestRun, so it
 * holds the latest server start time.
 */
package sheridan.gunscraft.events;

import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ServerEvents {

    public static long latestRun;

    @SubscribeEvent
    public static void onServerStart(ServerStartedEvent event){
        latestRun = System.currentTimeMillis();
    }

}
