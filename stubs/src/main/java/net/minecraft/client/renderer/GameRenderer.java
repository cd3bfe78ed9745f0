// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer (host stub: only what gunscraft calls).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

// Stand-in: one frame (render) is the first-person hand pass and the HUD/screen pass; the level itself is not drawn.
// Read back what a frame drew from Minecraft's buffer source (m_91269_().m_110104_().drawn()) and lastGuiGraphics().
public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");
    private static final ShaderInstance POSITION_TEX_COLOR = new ShaderInstance("position_tex_color");
    private static final ShaderInstance POSITION_COLOR_TEX_LIGHTMAP = new ShaderInstance("position_color_tex_lightmap");
    private final Minecraft minecraft;
    private final ItemInHandRenderer itemInHandRenderer;
    private final Camera mainCamera = new Camera();
    private boolean panoramicMode;
    private GuiGraphics lastGuiGraphics;

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
        this.itemInHandRenderer = new ItemInHandRenderer(minecraft.m_91291_());
    }

    // getPositionColorShader
    public static ShaderInstance m_172811_() {
        return POSITION_COLOR;
    }

    // getPositionTexColorShader
    public static ShaderInstance m_172820_() {
        return POSITION_TEX_COLOR;
    }

    public static ShaderInstance getPositionColorTexLightmapShader() {
        return POSITION_COLOR_TEX_LIGHTMAP;
    }

    // isPanoramicMode
    public boolean m_172715_() {
        return this.panoramicMode;
    }

    // render: one frame
    public void m_109093_(float partialTicks, long nanoTime, boolean renderLevel) {
        Window window = this.minecraft.m_91268_();
        if (renderLevel && this.minecraft.f_91073_ != null && this.minecraft.f_91074_ != null) {
            this.m_109089_(partialTicks, nanoTime, new PoseStack());
        }
        int mouseX = (int) (this.minecraft.f_91067_.m_91589_() * (double) window.m_85445_() / (double) window.m_85441_());
        int mouseY = (int) (this.minecraft.f_91067_.m_91594_() * (double) window.m_85446_() / (double) window.m_85442_());
        this.setupGuiMatrices();
        GuiGraphics guiGraphics = new GuiGraphics(this.minecraft, this.minecraft.m_91269_().m_110104_());
        if (renderLevel && this.minecraft.f_91073_ != null) {
            // The HUD is drawn whenever a level exists; unlike vanilla, the hide-GUI option is
            // never consulted.
            this.minecraft.f_91065_.m_280421_(guiGraphics, partialTicks);
        }
        if (this.minecraft.f_91080_ != null) {
            // Forge's vanilla path draws the screen through its screen render events; here the
            // screen is drawn directly and no event is fired.
            this.minecraft.f_91080_.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        }
        guiGraphics.m_280262_();
        this.lastGuiGraphics = guiGraphics;
    }

    /** Stand-in (the gui part of render): the gui's orthographic projection and model-view, in gui pixels. */
    public void setupGuiMatrices() {
        Window window = this.minecraft.m_91268_();
        RenderSystem.setProjectionMatrix(new Matrix4f().setOrtho(0.0F, (float) ((double) window.m_85441_() / window.m_85449_()),
                (float) ((double) window.m_85442_() / window.m_85449_()), 0.0F, 1000.0F, 21000.0F));
        RenderSystem.setModelViewMatrix(new Matrix4f().translation(0.0F, 0.0F, -11000.0F));
    }

    // renderLevel: the projection from the field of view, then the hand (the level is not drawn)
    public void m_109089_(float partialTicks, long finishTimeNano, PoseStack poseStack) {
        RenderSystem.setProjectionMatrix(this.m_253088_(this.m_109141_(this.mainCamera, partialTicks, true)));
        this.renderItemInHand(poseStack, this.mainCamera, partialTicks);
    }

    // the hands are drawn in first person only
    private void renderItemInHand(PoseStack poseStack, Camera camera, float partialTicks) {
        RenderSystem.setProjectionMatrix(this.m_253088_(this.m_109141_(camera, partialTicks, false)));
        poseStack.m_85836_();
        // Only view bobbing is applied; vanilla also applies the hurt tilt first and skips the
        // hands in panoramic mode.
        if (this.minecraft.f_91066_.m_231830_().m_231551_()) {
            this.m_109138_(poseStack, partialTicks);
        }
        if (this.minecraft.f_91066_.m_92176_().m_90612_()) {
            // Unlike vanilla, the hands use a fixed packed light rather than the light at the
            // player, and sleeping, hidden GUI and spectator mode do not stop the draw.
            this.itemInHandRenderer.m_109314_(partialTicks, poseStack, this.minecraft.m_91269_().m_110104_(), this.minecraft.f_91074_, 15728880);
        }
        poseStack.m_85849_();
    }

    // bobView
    private void m_109138_(PoseStack poseStack, float partialTicks) {
        if (this.minecraft.m_91288_() instanceof Player player) {
            float walked = player.f_19787_ - player.f_19867_;
            float swing = -(player.f_19787_ + walked * partialTicks);
            float bob = Mth.m_14179_(partialTicks, player.f_36099_, player.f_36100_);
            poseStack.m_252880_(Mth.m_14031_(swing * (float) Math.PI) * bob * 0.5F, -Math.abs(Mth.m_14089_(swing * (float) Math.PI) * bob), 0.0F);
            poseStack.m_252781_(new Quaternionf().rotationZ(Mth.m_14031_(swing * (float) Math.PI) * bob * 3.0F * ((float) Math.PI / 180F)));
            poseStack.m_252781_(new Quaternionf().rotationX(Math.abs(Mth.m_14089_(swing * (float) Math.PI - 0.2F) * bob) * 5.0F * ((float) Math.PI / 180F)));
        }
    }

    // getFov: the configured fov (or 70 for the hand), then Forge's ComputeFov event decides
    public double m_109141_(Camera camera, float partialTicks, boolean useFovSetting) {
        if (this.panoramicMode) {
            return 90.0D;
        }
        double fov = 70.0D;
        if (useFovSetting) {
            // The option is used as is; vanilla scales it by the player's smoothed speed and
            // effect modifier and narrows it under water, in lava or while dying before Forge's
            // event.
            fov = (double) this.minecraft.f_91066_.m_231837_().m_231551_();
        }
        ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(this, camera, partialTicks, fov, useFovSetting);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getFOV();
    }

    // getProjectionMatrix
    public Matrix4f m_253088_(double fov) {
        Window window = this.minecraft.m_91268_();
        // The far plane is fixed at 256, where vanilla derives it from the render distance and
        // also applies the zoom.
        return new Matrix4f().setPerspective((float) (fov * (double) ((float) Math.PI / 180F)), (float) window.m_85441_() / (float) window.m_85442_(), 0.05F, 256.0F);
    }

    /** Stand-in read-back: the GuiGraphics of the last frame (its drawn() holds the HUD and screen). */
    public GuiGraphics lastGuiGraphics() {
        return this.lastGuiGraphics;
    }
}
