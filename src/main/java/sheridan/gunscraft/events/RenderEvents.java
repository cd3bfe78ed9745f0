/*
 * Client-side Forge handlers that change rendering while a gun item is held. The END phase of each
 * render tick records the frame time in delta and enables a stencil buffer on the main render
 * target. fovEvent later queries that stencil state to choose a scope FOV. The hand, FOV,
 * crosshair and HUD handlers all read shared status from Clients, such as mainHandStatus,
 * offHandStatus, bulletSpread and headshotFeedBackDelay. fovEvent also keeps its own timestamp in
 * lastHoldingGun.
 */
package sheridan.gunscraft.events;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.opengl.GL30;

import sheridan.gunscraft.ClientGlobalWeaponTranslator;
import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler;
import sheridan.gunscraft.items.attachments.util.newSys.IAttachment;
import sheridan.gunscraft.items.attachments.util.newSys.impl.GenericScope;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.items.guns.IChamberStatus;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.render.crosshair.BasicCrossHairRenderer;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class RenderEvents {

    private static final float SCOPE_VIEW_MODEL_FOV = 12.5f;
    /**
     * Seconds between the last two END-phase render ticks; ticks 16 ms apart give 16 * .001 =
     * 0.016.
     */
    public static float delta = 0;
    /**
     * Incoming FOV of the latest configured-FOV event, captured before any scope change.
     */
    public static float prevFov = 70;
    private final static BasicCrossHairRenderer renderer = new BasicCrossHairRenderer();

    private final static ResourceLocation HEADSHOT = new ResourceLocation("gunscraft", "textures/fx/headshot.png");

    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            frameTime = System.currentTimeMillis();
            // lastFrameTime starts at 0, so the very first END tick gives a delta equal to the
            // current epoch time in seconds.
            delta = (frameTime - lastFrameTime) * .001f;
            lastFrameTime = frameTime;
            RenderTarget target = Minecraft.m_91087_().m_91385_();
            // Checked on every frame, so the target keeps a stencil attachment for the stencil
            // query in isStencilEnabled.
            if (!target.isStencilEnabled()) target.enableStencil();
        }
    }

    /**
     * Asks OpenGL for the object type of the stencil attachment on the currently bound
     * framebuffer; 0 (GL_NONE) means none is attached. As a side effect it enables stencil on
     * Clients.prevTarget, but the returned value comes from the query made before that step.
     */
    public static boolean isStencilEnabled() {
        int result = GL30.glGetFramebufferAttachmentParameteri(GL30.GL_FRAMEBUFFER, GL30.GL_STENCIL_ATTACHMENT, GL30.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_TYPE);
        if (!Clients.prevTarget.isStencilEnabled()) Clients.prevTarget.enableStencil();
        return result != 0;
    }

    /**
     * HIGHEST priority makes this run before normal-priority listeners. When either hand holds an
     * IGenericGun, it sets the first-person flag. Then, depending on the option read through
     * f_91066_, it either updates ClientGlobalWeaponTranslator with this frame's partial tick and
     * equip progress or clears it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderHand(RenderHandEvent event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        if (player.m_21205_().m_41720_() instanceof IGenericGun || player.m_21206_().m_41720_() instanceof IGenericGun) {
            Clients.firstPersonHandRendered = true;
            if (Minecraft.m_91087_().f_91066_.m_231830_().m_231551_()) {
                ClientGlobalWeaponTranslator.INSTANCE.update(player, event.getPartialTick(), event.getEquipProgress());
            } else {
                ClientGlobalWeaponTranslator.INSTANCE.clear();
            }
        }
    }

    /**
     * Millisecond time at which fovEvent last saw a held gun; it drives the 200 ms grace window
     * below.
     */
    static long lastHoldingGun = 0;

    @SubscribeEvent
    public static void fovEvent(ViewportEvent.ComputeFov event) {
        // Events that did not use the configured FOV get a fixed 57.5 while a gun is held, unless
        // Clients.findFirstPersonMod is set. Configured-FOV events go to the scope branch further
        // down.
        if (!event.usedConfiguredFov()) {
            Player localPlayer = Minecraft.m_91087_().f_91074_;
            if (!Clients.findFirstPersonMod.get() && localPlayer != null) {
                ItemStack stack = localPlayer.m_21205_();
                if (Clients.holdingGun()) {
                    if (Clients.mainHandStatus.aiming.get()) {
                        float adsProgress = Clients.mainHandStatus.aimingProgress;
                        // Only the last quarter of aiming progress blends toward the scope value.
                        // (adsProgress - 0.75) * 4 runs from 0 to 1, so a progress of 0.875 passes
                        // 0.5 to Mth.m_14179_ along with 57.5 and the scope FOV.
                        if (adsProgress > 0.75f) {
                            IAttachment attachment = AttachmentsHandler.INSTANCE.getSight(stack);
                            if (attachment instanceof GenericScope scope && scope.modifyModelFovWhenAiming()) {
                                // Without a stencil attachment, a fixed 5 replaces the scope's own
                                // value.
                                float fov = isStencilEnabled() ? scope.getModelFovWhenAiming() : 5f;
                                event.setFOV(Mth.m_14179_((adsProgress - 0.75f) * 4f, 57.5f, fov));
                            } else {
                                event.setFOV(57.5);
                            }
                        } else {
                            event.setFOV(57.5);
                        }
                    } else {
                        event.setFOV(57.5);
                    }
                    lastHoldingGun = System.currentTimeMillis();
                } else {
                    // After the gun was last seen, 57.5 is kept for 200 ms; a swap at t=1000 keeps
                    // it until t=1200.
                    if (System.currentTimeMillis() - lastHoldingGun <= 200) {
                        event.setFOV(57.5);
                    }
                }
            }
        } else {
            // Any exception leaves the event's FOV unchanged, since setFOV is the last call in the
            // block.
            try {
                // Stored before any change, so prevFov holds the incoming FOV even when the scope
                // call throws.
                prevFov = (float) event.getFOV();
                // Zoom applies only when the main hand is both aiming and holding a gun, and its
                // sight is a GenericScope. That scope computes the new FOV from the incoming
                // value.
                if (Clients.mainHandStatus.aiming.get() && Clients.mainHandStatus.holdingGun.get()) {
                    ItemStack stack = Clients.mainHandStatus.stack;
                    if (stack.m_41720_() instanceof IGenericGun gun) {
                        IAttachment attachment = AttachmentsHandler.INSTANCE.getSight(stack);
                        if (attachment instanceof GenericScope scope) {
                            event.setFOV(scope.onFovModify(stack, gun, prevFov));
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * While either hand holds a gun, the vanilla crosshair overlay is cancelled. Nothing replaces
     * it while the main hand aims. Otherwise the shared renderer draws with Clients.bulletSpread,
     * passing 2 while headshotFeedBackDelay is nonzero and 0 when it is not.
     */
    @SubscribeEvent
    public static void renderCrossHair(RenderGuiOverlayEvent.Pre event) {
        if (Clients.findFirstPersonMod.get()) return;

        if ("minecraft:crosshair".equals(event.getOverlay().id().toString()) && (Clients.mainHandStatus.holdingGun.get() || Clients.offHandStatus.holdingGun.get())) {
            event.setCanceled(true);
            if (Clients.mainHandStatus.aiming.get()) return;
            Window window = Minecraft.m_91087_().m_91268_();
            PoseStack poseStack = event.getGuiGraphics().m_280168_();
            renderer.render(poseStack, Clients.bulletSpread, window, Clients.headshotFeedBackDelay == 0 ? 0 : 2);
        }
    }

    /**
     * 8x8 chamber indicator icons; EMPTY is chosen when getNeedChamber returns true.
     */
    private static final ResourceLocation CHAMBER_FILLED = new ResourceLocation("gunscraft", "textures/fx/chamber_filled.png");
    private static final ResourceLocation CHAMBER_EMPTY = new ResourceLocation("gunscraft", "textures/fx/chamber_empty.png");

    static long frameTime, lastFrameTime;

    @SubscribeEvent
    public static void renderGunInfo(RenderGuiOverlayEvent event) {
        // isCancelable() limits this to the Pre phase, because only Pre of this overlay event can
        // be cancelled. As a result, the HUD text is drawn once per experience-bar pass.
        if (event.isCancelable() && "minecraft:experience_bar".equals(event.getOverlay().id().toString())) {
            Minecraft minecraft = Minecraft.m_91087_();
            Player player = minecraft.f_91074_;
            Font font = Minecraft.m_91087_().f_91062_;
            Window window = Minecraft.m_91087_().m_91268_();

            if (Clients.headshotFeedBackDelay > 0) {
                String info = Component.m_237115_("screen_info.gunscraft.headshot").getString();
                // The text fades with the remaining delay: 20 gives full alpha and 10 gives 0.5.
                // The tint is reset to opaque white right after drawing.
                float alpha = Clients.headshotFeedBackDelay / 20f;
                event.getGuiGraphics().m_280246_(1, 0, 0, alpha);
                // Centred by taking half of window.m_85445_() minus half of font.m_92895_(info),
                // then placed three quarters of the way down.
                event.getGuiGraphics().drawString(font, info, (.5f * window.m_85445_() - font.m_92895_(info) * .5f), 0.75f * window.m_85446_(), -1, true);
                event.getGuiGraphics().m_280246_(1, 1, 1, 1);
            }

            if (player != null) {
                ItemStack stackMain = player.m_21205_(), stackOff = player.m_21206_();
                String ammoLabel = Component.m_237115_("screen_info.gunscraft.ammo").getString();

                // Main-hand info sits at 80% across, with ammo at 80% down and fire mode at 85%
                // down. The chamber icon goes at 90% down, but only when the item implements
                // IChamberStatus and reports it as active for this stack.
                if (stackMain.m_41720_() instanceof IGenericGun gunMain) {
                    RenderSystem.enableDepthTest();
                    event.getGuiGraphics().drawString(font, ammoLabel + gunMain.getAmmoLeft(stackMain), .8f * window.m_85445_(), .8f * window.m_85446_(), -1, true);
                    event.getGuiGraphics().drawString(font, GenericGun.getFireModeStr(gunMain.getFireMode(stackMain)).getString(), .8f * window.m_85445_(), .85f * window.m_85446_(), -1, true);
                    if (stackMain.m_41720_() instanceof IChamberStatus chamberStatus && chamberStatus.active(stackMain)) {
                        event.getGuiGraphics().m_280262_();
                        ResourceLocation texture = chamberStatus.getNeedChamber(stackMain) ? CHAMBER_EMPTY : CHAMBER_FILLED;
                        RenderSystem.enableBlend();
                        event.getGuiGraphics().m_280163_(texture, (int) (.8f * window.m_85445_()), (int) (.9f * window.m_85446_()), 0, 0, 8, 8, 8, 8);
                        RenderSystem.disableBlend();
                    }
                }

                // An off-hand gun's text is right-aligned to end at 20% across, tinted (1, 1,
                // 0.5). When offHandStatus does not report it as held, a red not-allowed message
                // appears at 18% across instead.
                if (stackOff.m_41720_() instanceof IGenericGun gunOff) {
                    if (Clients.offHandStatus.holdingGun.get()) {
                        event.getGuiGraphics().m_280246_(1, 1, 0.5f, 1);
                        String ammoText = ammoLabel + gunOff.getAmmoLeft(stackOff);
                        String fireModeText = GenericGun.getFireModeStr(gunOff.getFireMode(stackOff)).getString();
                        RenderSystem.enableDepthTest();
                        event.getGuiGraphics().drawString(font, ammoText, 0.2f * window.m_85445_() - font.m_92895_(ammoText), .8f * window.m_85446_(), -1, true);
                        event.getGuiGraphics().drawString(font, fireModeText, 0.2f * window.m_85445_() - font.m_92895_(fireModeText), .85f * window.m_85446_(), -1, true);
                    } else {
                        event.getGuiGraphics().m_280246_(1, 0, 0, 1);
                        event.getGuiGraphics().drawString(font, Component.m_237115_("screen_info.gunscraft.not_allowed_off_hand").getString(), 0.18f * window.m_85445_(), .8f * window.m_85446_(), -1, true);
                    }
                }

                event.getGuiGraphics().m_280262_();
            }
        }

    }

}
