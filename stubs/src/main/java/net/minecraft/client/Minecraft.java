// Stand-in for Minecraft's net.minecraft.client.Minecraft (host stub: only what gunscraft calls).
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.blaze3d.pipeline.MainTarget;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

// Stand-in: the client of the single-player game, created on first use (getInstance). The host (ModLoader) sets the
// client level and player; a 854x480 window (gui scale 2), with a GL context from the first frame on.
public class Minecraft {
    // ON_OSX
    public static final boolean f_91002_ = System.getProperty("os.name").toLowerCase().contains("mac");
    private static Minecraft instance;

    // level, player, options, screen, font, gameRenderer
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_;
    // gui, mouseHandler
    public final Gui f_91065_ = new Gui(this);
    public final MouseHandler f_91067_ = new MouseHandler();
    // gameMode
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    // particleEngine
    public final ParticleEngine f_91061_ = new ParticleEngine();
    private Entity cameraEntity;
    private final Window window = new Window(854, 480);
    private final RenderTarget mainRenderTarget = new MainTarget(854, 480);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final TextureManager textureManager = new TextureManager();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer(new BlockEntityWithoutLevelRenderer(this.blockEntityRenderDispatcher, this.entityModels));
    private final Queue<Runnable> pendingRunnables = new ConcurrentLinkedQueue<>();
    private float partialTick;

    private Minecraft() {
        instance = this;
        this.f_91063_ = new GameRenderer(this);
    }

    // getInstance
    public static Minecraft m_91087_() {
        if (instance == null) {
            new Minecraft();
        }
        return instance;
    }

    // tick: one client tick as vanilla runs it: ClientTickEvent START, the open screen's tick, the attack/use keys
    // (with no screen open), the client level's entities and particles (not while paused), ClientTickEvent END
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (this.f_91080_ != null) {
            this.f_91080_.m_86600_();
        }
        if (this.f_91080_ == null && this.f_91074_ != null) {
            this.handleKeybinds();
        }
        if (this.f_91073_ != null && !this.m_91104_()) {
            this.f_91073_.tickEntities();
            this.f_91061_.m_107388_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // the clicks of the attack and use keys left after the tick start start an attack / an item use
    private void handleKeybinds() {
        while (this.f_91066_.f_92096_.m_90859_()) {
            this.startAttack();
        }
        while (this.f_91066_.f_92095_.m_90859_()) {
            this.startUseItem();
        }
    }

    // attack: Forge's InteractionKeyMappingTriggered decides; the attack itself (entity hit / block breaking) is not
    // modelled by the stand-in
    private void startAttack() {
        MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(0, this.f_91066_.f_92096_, InteractionHand.MAIN_HAND));
    }

    // use: per hand, Forge's InteractionKeyMappingTriggered decides; using the item itself is not modelled
    private void startUseItem() {
        for (InteractionHand hand : InteractionHand.values()) {
            if (MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, this.f_91066_.f_92095_, hand))) {
                return;
            }
        }
    }

    /** Stand-in for the render part of vanilla's runTick: one frame at that partial tick (GameRenderer.m_109093_). */
    public void renderFrame(float partialTick) {
        this.partialTick = partialTick;
        this.window.createContext();
        this.mainRenderTarget.m_83947_(true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTick));
        this.f_91063_.m_109093_(partialTick, System.nanoTime(), true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTick));
    }

    // getFrameTime: the partial tick of the current frame
    public float m_91296_() {
        return this.partialTick;
    }

    // setScreen
    public void m_91152_(Screen screen) {
        if (this.f_91080_ != null) {
            this.f_91080_.m_7861_();
        }
        this.f_91080_ = screen;
        if (screen != null) {
            KeyMapping.m_90847_();
            screen.m_6575_(this, this.window.m_85445_(), this.window.m_85446_());
        }
    }

    // isPaused: single-player pauses while a pause screen is open
    public boolean m_91104_() {
        return this.f_91080_ != null && this.f_91080_.m_7043_();
    }

    // getCameraEntity
    public Entity m_91288_() {
        return this.cameraEntity;
    }

    // setCameraEntity
    public void m_91118_(Entity entity) {
        this.cameraEntity = entity;
    }

    // getMainRenderTarget
    public RenderTarget m_91385_() {
        return this.mainRenderTarget;
    }

    // getWindow
    public Window m_91268_() {
        return this.window;
    }

    // renderBuffers
    public RenderBuffers m_91269_() {
        return this.renderBuffers;
    }

    // getItemRenderer
    public ItemRenderer m_91291_() {
        return this.itemRenderer;
    }

    // getBlockEntityRenderDispatcher
    public BlockEntityRenderDispatcher m_167982_() {
        return this.blockEntityRenderDispatcher;
    }

    // getEntityModels
    public EntityModelSet m_167973_() {
        return this.entityModels;
    }

    // getTextureManager
    public TextureManager m_91097_() {
        return this.textureManager;
    }

    // tell: queues the task for the client thread (run by runAllTasks)
    public void m_6367_(Runnable task) {
        this.pendingRunnables.add(task);
    }

    // runAllTasks: runs the queued client-thread tasks
    public void m_18699_() {
        Runnable task;
        while ((task = this.pendingRunnables.poll()) != null) {
            task.run();
        }
    }
}
