/*
 * Holds at most one reload task per hand on the client and advances them from tick. setTask
 * installs a task and records its start time, tick advances each task, and tick clears a task once
 * it reports completion and records its end time. breakTask drops a task early. GenericReloadTask
 * is the default task: it counts ticks while the same stack stays in hand, sends ReloadGunPacket
 * messages to the server, and plays timed sounds.
 */
package sheridan.gunscraft.events;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.animation.keyFrame.FrameAnimation;
import sheridan.gunscraft.items.guns.IBreakableReloading;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.ReloadGunPacket;

@OnlyIn(Dist.CLIENT)
public class ReloadingHandler {
    // 当前的任务
    public static ReloadingHandler INSTANCE = new ReloadingHandler();
    public IReloadingTask taskMain;
    public IReloadingTask taskOff;

    // 开始换弹以及完全完成换弹的时间
    private long lastStartReloadMain;
    /**
     * Start times are wall-clock milliseconds and reset to 0 when a task ends or is broken, so 0
     * means no reload in progress. End times are set only when tick sees a task complete.
     */
    private long lastStartReloadOff;
    private long lastEndReloadMain;
    private long lastEndReloadOff;
    /** 正在使用genericReload动画的标志位
     * 重置为false的时机有：tick中的任务空
     */
    private boolean usingGenericReload = false;
    private int expectedReloadCountMain;
    private int expectedReloadCountOff;


    public int getExpectedReloadCountMain() {
        return expectedReloadCountMain;
    }

    public int getExpectedReloadCountOff() {
        return expectedReloadCountOff;
    }

    public void setExpectedReloadCountMain(int expectedReloadCountMain) {
        this.expectedReloadCountMain = expectedReloadCountMain;
    }

    public void setExpectedReloadCountOff(int expectedReloadCountOff) {
        this.expectedReloadCountOff = expectedReloadCountOff;
    }

    public void setUsingGenericReload(boolean usingGenericReload) {
        this.usingGenericReload = usingGenericReload;
    }

    public boolean getGenericReloadFlag(){
        // The flag can stay true after both tasks end, until tick clears it, so it is only
        // reported while a task is active.
        return usingGenericReload && isReloading();
    }

    public long getLastStartReloadTime(boolean mainHand){
        return mainHand ? lastStartReloadMain : lastStartReloadOff;
    }

    public long getLastEndReloadTime(boolean mainHand){
        return mainHand ? lastEndReloadMain : lastEndReloadOff;
    }

    public boolean isReloading(){return taskMain != null || taskOff!=null;}

    /**
     * An unfinished IBreakableReloading task first gets end() and then one tick with point 0, so
     * it can react without advancing. The end time is left unchanged.
     */
    public void breakTask(boolean mainHand){
        if(mainHand) {
            if(taskMain!=null && !taskMain.isCompleted()){
                if(taskMain instanceof IBreakableReloading breakableReloading){
                    breakableReloading.end();
                    taskMain.tick(Minecraft.m_91087_().f_91074_,0);
                }
            }
            taskMain = null;
            lastStartReloadMain = 0;
        }
        else {
            if(taskOff!=null && !taskOff.isCompleted()){
                if(taskOff instanceof IBreakableReloading breakableReloading){
                    breakableReloading.end();
                    taskOff.tick(Minecraft.m_91087_().f_91074_,0);
                }
            }
            taskOff = null;
            lastStartReloadOff = 0;
        }
    }
    /**
     * These cache the last status read from each task, so getCustomStatus keeps returning it after
     * the task is cleared.
     */
    int tempCustomStatusMain = 0;
    int tempCustomStatusOff = 0;

    public int getCustomStatusMain(){
        return getCustomStatus(true);
    }

    public int getCustomStatusOff(){
        return getCustomStatus(false);
    }

    public int getCustomStatus(boolean mainHand){
        if(mainHand){
            if(taskMain!=null) tempCustomStatusMain = taskMain.getCustomStatus();
            return tempCustomStatusMain;
        }
        else{
            if(taskOff!=null) tempCustomStatusOff = taskOff.getCustomStatus();
            return tempCustomStatusOff;
        }
    }

    /**
     * 尝试给任务给对应的hand上，如果已经存在同一物品的任务，则不做任何事，否则设置
     */
    public boolean setTask(IReloadingTask task){
        // Returns false unless the item is an IGenericGun. An existing task for the hand is
        // replaced only when ItemStack.m_150942_ returns false for the old and new stacks. A
        // matching request is refused, so it does not restart the timer.
        if(!(task.getStack().m_41720_() instanceof IGenericGun)) return false;
        if(task.isMainHand()){
            if(taskMain==null) {
                taskMain = task;
                lastStartReloadMain = System.currentTimeMillis();
                return true;
            }
            else {
                if(!ItemStack.m_150942_(taskMain.getStack(),task.getStack())) {
                    taskMain = task;
                    lastStartReloadMain = System.currentTimeMillis();
                    return true;
                }
                else return false;
            }
        }
        else{
            if(taskOff==null) {
                taskOff = task;
                lastStartReloadOff = System.currentTimeMillis();
                return true;
            }
            else {
                if(!ItemStack.m_150942_(taskOff.getStack(),task.getStack())) {
                    taskOff = task;
                    lastStartReloadOff = System.currentTimeMillis();
                    return true;
                }
                else return false;
            }
        }
    }

    public void tick(){
        // Nothing advances while Minecraft.m_91087_().m_91104_() is true.
        if(!Minecraft.m_91087_().m_91104_()){
            // 当双方任务都为空的时候
            if (taskMain == null && taskOff == null) {
                usingGenericReload = false;
                return;
            }
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null && player.m_19879_() == Clients.clientPlayerId && !player.m_5833_()) {
                // point is the progress handed to each task this tick. The main task gets 1, and
                // if it is still running point drops to 0. The off-hand task then only gains
                // progress when the main hand has no task or its task has just completed. For
                // example, with both hands reloading, the off-hand task stays at its count until
                // the main task finishes.
                int point = 1;
                if (taskMain != null) {
                    taskMain.tick(player, point);
                    if (taskMain.isCompleted()) {
                        taskMain = null;
                        lastStartReloadMain = 0;
                        lastEndReloadMain = System.currentTimeMillis();
                    } else {
                        point--;
                    }
                }
                if (taskOff != null) {
                    taskOff.tick(player, point);
                    if (taskOff.isCompleted()) {
                        taskOff = null;
                        lastStartReloadOff = 0;
                        lastEndReloadOff = System.currentTimeMillis();
                    }
                }
            }
        }
    }

    /**
     * Counts tick up by the given point until it reaches reloadLength. The sound list is fetched
     * once, for this item and for a full or partial reload.
     */
    @OnlyIn(Dist.CLIENT)
    public static class GenericReloadTask implements IReloadingTask{
        public ItemStack stack;
        public int reloadLength;
        public int tick;
        public boolean mainHand;
        public boolean completed;
        public boolean isFullReload;
        public List<FrameAnimation.SoundPoint> soundPoints;
        /**
         * Starting at -1 makes the first computed index always play. firstTick sends the start
         * packet only once.
         */
        private int prevSoundIndex;
        private boolean firstTick;

        public GenericReloadTask(ItemStack stack, int reloadLength, boolean mainHand,boolean isFullReload){
            this.stack = stack;
            this.reloadLength = reloadLength;
            this.tick = 0;
            this.mainHand = mainHand;
            this.isFullReload = isFullReload;
            prevSoundIndex = -1;
            soundPoints = Clients.getClientReloadSoundList(stack.m_41720_(),isFullReload);
            firstTick = true;
        }

        @Override
        public boolean isCompleted() {
            return completed;
        }

        @Override
        public void tick(Player clientPlayer,int point) {
            // If m_150942_ no longer matches the held stack, the task completes at once and asks
            // the server to reset the reload. Otherwise it gains progress and main-hand aiming is
            // switched off.
            ItemStack heldStack = mainHand? clientPlayer.m_21205_() : clientPlayer.m_21206_();
            if(ItemStack.m_150942_(heldStack,stack)) {
                tick+=point;
                // 发送换弹包给服务器
                if(firstTick) {
                    PacketHandler.simpleChannel.sendToServer(new ReloadGunPacket(mainHand,false,true));
                    firstTick = false;
                }
                Clients.mainHandStatus.aiming.set(false);
            }
            else {
                completed = true;
                // 强制重置服务器内的换弹
                PacketHandler.simpleChannel.sendToServer(new ReloadGunPacket(mainHand,false,false));
            }
            // 播放声音
            handleSound();
            // 剩余2 tick时提前通知服务器完成换弹，并重置空仓状态
            if(!completed && reloadLength - tick == 2) {
                // With reloadLength 40 and point 1 each tick, this sends the finish packet and
                // resets dryFired at tick 38. At tick 40 the task completes and
                // ReloadingHandler.tick clears it.
                finishReload(false);
            }
            // 进度达到换弹时长时，任务完成
            if(tick >= reloadLength) finishReload(true);
        }

        @Override
        public ItemStack getStack() {
            return stack;
        }

        @Override
        public boolean isMainHand() {
            return mainHand;
        }

        @Override
        public int getCustomStatus() {
            return 0;
        }

        private void handleSound(){
            if(soundPoints == null || soundPoints.size() <= 0) return;
            // Uses the position m_14049_ returns for the predicate tick < point tick, minus one
            // and clamped at 0. A sound plays only when that index changes, so each point sounds
            // once.
            int soundIndex = Math.max(0,Mth.m_14049_(0,soundPoints.size(),i -> tick < soundPoints.get(i).tick ) - 1);
            if(soundIndex != prevSoundIndex) {
                soundPoints.get(soundIndex).playSound();
                prevSoundIndex = soundIndex;
            }
        }

        /**
         * With clear true this only marks completion. With false it notifies the server and resets
         * this hand's dryFired without completing.
         */
        public void finishReload(boolean clear){
            if(clear) {
                completed = true;
            }
            else{
                PacketHandler.simpleChannel.sendToServer(new ReloadGunPacket(mainHand,true,false));
                if(mainHand) Clients.mainHandStatus.dryFired = false;
                else Clients.offHandStatus.dryFired = false;
            }
        }
    }
}
