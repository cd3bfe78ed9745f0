/*
 * Draws gun items for every display context and for the attachment screen. Each item draw builds a
 * GunRenderContext and places the pose by context: first-person offset, transform and aiming, or
 * centring with a side view in the GUI. It then scales to model units and draws the gun model, its
 * attachments and a short muzzle flash, all inside one push and pop of the pose stack. Attachment
 * and flash positions come from AttachmentsHandler, and the flash timing reads the local player's
 * per-hand status, so only a stack that is actually held gets a flash.
 */
package sheridan.gunscraft.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.ClientGlobalWeaponTranslator;
import sheridan.gunscraft.ClientWeaponStatus;
import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentRenderEntry;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsGuiContext;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler;
import sheridan.gunscraft.items.attachments.util.newSys.SlotTag;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.IGunModelRenderer;
import sheridan.gunscraft.render.fx.muzzleFlash.MuzzleFlashTexture;
import sheridan.gunscraft.render.fx.muzzleFlash.MuzzleFlashTrans;
import sheridan.gunscraft.render.utils.Quaternions;

@OnlyIn(Dist.CLIENT)
public class GunRenderer extends BlockEntityWithoutLevelRenderer {
    public static final GunRenderer INSTANCE = new GunRenderer();
    // blocks per 16 model pixels
    public static final float MODEL_SCALE = 0.1f;
    public static final int FULL_BRIGHT = 15728880;
    // OverlayTexture.NO_OVERLAY
    public static final int NO_OVERLAY = 655360;

    public static final MuzzleFlashTexture MUZZLE_FLASH = new MuzzleFlashTexture(new ResourceLocation("gunscraft", "textures/fx/muzzle_flash.png"), 3);
    // ms
    public static final long MUZZLE_FLASH_TIME = 60L;
    public static final float MUZZLE_FLASH_SCALE = 2.5f;
    /**
     * Lifts the flash by half its size, -1.25 in y; the down variant adds another 3/16, for
     * -1.4375.
     */
    public static final MuzzleFlashTrans MUZZLE_FLASH_NORMAL = new MuzzleFlashTrans().setTranslate(new float[]{0, -MUZZLE_FLASH_SCALE / 2f, 0});
    public static final MuzzleFlashTrans MUZZLE_FLASH_DOWN = new MuzzleFlashTrans().setTranslate(new float[]{0, -MUZZLE_FLASH_SCALE / 2f - 3f / 16f, 0});

    public GunRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        IGenericGun gun = (IGenericGun) stack.m_41720_();
        // Counts only the two left-hand contexts as off hand; GUI, ground and every other context
        // draw as main hand.
        boolean mainHand = transformType != ItemDisplayContext.FIRST_PERSON_LEFT_HAND && transformType != ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        GunRenderContext context = new GunRenderContext(poseStack, bufferSource, stack, gun, transformType, mainHand, packedLight, packedOverlay);
        poseStack.m_85836_();
        if (context.isFirstPerson) {
            // undo the item renderer's centring and arm offset: handleTransform places the gun itself
            poseStack.m_252880_(0.5f, 0.5f, 0.5f);
            poseStack.m_252880_(mainHand ? -0.56f : 0.56f, 0.52f, 0.72f);
            ClientGlobalWeaponTranslator.INSTANCE.handleTransform(poseStack, gun, mainHand);
            applyAiming(poseStack, context);
        } else {
            poseStack.m_252880_(0.5f, 0.5f, 0.5f);
            if (transformType == ItemDisplayContext.GUI) {
                // side view
                poseStack.m_252781_(Quaternions.rotateDeg(0, 90, 0));
            }
        }
        // Scales after placement, so the model and attachment offsets that follow are in model
        // units of 0.1 block each.
        poseStack.m_85841_(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);
        renderGunAndAttachments(context, Clients.gunModelMap.get(stack.m_41720_()));
        renderMuzzleFlash(context);
        poseStack.m_85849_();
    }

    private void applyAiming(PoseStack poseStack, GunRenderContext context) {
        // Shifts only main-hand draws while aiming, and the offset grows with the lerped progress:
        // 0.5 gives -0.28 in x. Off-hand draws get no aiming shift.
        if (context.mainHand && Clients.mainHandStatus.aiming.get()) {
            float progress = Clients.mainHandStatus.getLerpAimingProgress();
            poseStack.m_252880_(-0.56f * progress, 0, 0);
        }
    }

    private void renderGunAndAttachments(GunRenderContext context, IGunModelRenderer gunModel) {
        PoseStack poseStack = context.poseStack;
        poseStack.m_85836_();
        // Applies the x and y flip to the gun and every attachment together, so attachment
        // placements share the gun model's axes.
        poseStack.m_85841_(-1f, -1f, 1f);
        gunModel.render(context);
        for (AttachmentRenderEntry entry : AttachmentsHandler.INSTANCE.getRenderEntries(context.stack)) {
            IAttachmentModel attachmentModel = Clients.attachmentModelMap.get(entry.attachment.getId());
            // Skips attachments that have no registered model instead of drawing them.
            if (attachmentModel != null) {
                attachmentModel.render(context, entry);
            }
        }
        poseStack.m_85849_();
    }

    private void renderMuzzleFlash(GunRenderContext context) {
        ClientWeaponStatus status = context.getStatus();
        // Draws no flash when there is no status, because then this stack is not the one held in
        // that hand.
        if (status == null) {
            return;
        }
        long sinceShot = System.currentTimeMillis() - status.lastShoot;
        if (sinceShot >= MUZZLE_FLASH_TIME) {
            return;
        }
        String state = context.gun.getModifiableData(context.stack).m_128461_("muzzle_flash_state");
        if ("suppressed".equals(state)) {
            return;
        }
        // Gives the fraction of the flash time that has passed: 30 ms after a shot gives 0.5.
        float tick = sinceShot / (float) MUZZLE_FLASH_TIME;
        // An empty or unknown state draws the normal flash alone; normal_down draws only the lower
        // flash, and volley draws both.
        if ("normal_down".equals(state)) {
            drawMuzzleFlash(context, MUZZLE_FLASH_DOWN, tick);
        } else {
            drawMuzzleFlash(context, MUZZLE_FLASH_NORMAL, tick);
            if ("volley".equals(state)) {
                drawMuzzleFlash(context, MUZZLE_FLASH_DOWN, tick);
            }
        }
    }

    private void drawMuzzleFlash(GunRenderContext context, MuzzleFlashTrans trans, float tick) {
        PoseStack poseStack = context.poseStack;
        poseStack.m_85836_();
        // Places the flash at the muzzle slot first and then shifts it by the chosen offset, all
        // inside its own push so later draws are not affected.
        SlotTag muzzle = AttachmentsHandler.INSTANCE.searchUniqueSlot(context.stack, "muzzle");
        muzzle.applyTrans(poseStack);
        trans.applyTrans(poseStack);
        MUZZLE_FLASH.draw(tick, MUZZLE_FLASH_SCALE, context.bufferSource, poseStack, context.isFirstPerson);
        poseStack.m_85849_();
    }

    /**
     * Draws the gun in a GUI screen at full brightness with no overlay, as a main-hand GUI item.
     * The attachment icons are drawn afterwards under the same scaled pose, so they line up with
     * the model.
     */
    public void renderInGuiScreen(ItemStack stack, GuiGraphics guiGraphics, IGenericGun gun, IGunModelRenderer gunModel, AttachmentsGuiContext attachmentsGuiContext) {
        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();
        poseStack.m_85841_(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);
        GunRenderContext context = new GunRenderContext(poseStack, guiGraphics.m_280091_(), stack, gun, ItemDisplayContext.GUI, true, FULL_BRIGHT, NO_OVERLAY);
        renderGunAndAttachments(context, gunModel);
        guiGraphics.m_280262_();
        attachmentsGuiContext.renderIcons(poseStack);
        poseStack.m_85849_();
    }
}
