// Stand-in for Minecraft's net.minecraft.client.renderer.ItemInHandRenderer (host stub: only what gunscraft calls).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;

// Stand-in: both hands fully equipped and not swinging; the bare arm is not drawn.
public class ItemInHandRenderer {
    private final ItemRenderer itemRenderer;

    public ItemInHandRenderer(ItemRenderer itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    // renderHandsWithItems: each hand fires Forge's RenderHandEvent, then (not cancelled) draws its item
    public void m_109314_(float partialTicks, PoseStack poseStack, MultiBufferSource.BufferSource buffer, LocalPlayer player, int packedLight) {
        float pitch = Mth.m_14179_(partialTicks, player.f_19860_, player.m_146909_());
        // Vanilla first tilts the pose by the lagging arm sway and picks which hands to draw from
        // the item in use; neither happens here.
        this.renderArmWithItem(player, partialTicks, pitch, InteractionHand.MAIN_HAND, 0.0F, player.m_21205_(), 0.0F, poseStack, buffer, packedLight);
        this.renderArmWithItem(player, partialTicks, pitch, InteractionHand.OFF_HAND, 0.0F, player.m_21206_(), 0.0F, poseStack, buffer, packedLight);
        buffer.m_109911_();
    }

    private void renderArmWithItem(LocalPlayer player, float partialTicks, float pitch, InteractionHand hand, float swingProgress, ItemStack stack, float equipProgress,
                                   PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, poseStack, buffer, packedLight, partialTicks, pitch, swingProgress, equipProgress, stack))) {
            return;
        }
        if (stack.m_41619_()) {
            return;
        }
        // The main hand is always drawn on the right, whatever the player's main arm, and
        // vanilla's item-use poses are not applied.
        boolean right = hand == InteractionHand.MAIN_HAND;
        poseStack.m_85836_();
        // applyItemArmTransform
        int side = right ? 1 : -1;
        poseStack.m_252880_((float) side * 0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
        this.itemRenderer.m_269128_(player, stack, right ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND, !right, poseStack, buffer, player.m_9236_(), packedLight, 655360, player.m_19879_());
        poseStack.m_85849_();
    }
}
