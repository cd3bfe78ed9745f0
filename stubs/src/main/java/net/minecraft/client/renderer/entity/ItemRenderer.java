// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer (host stub: only what gunscraft calls).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

// Stand-in: there are no baked item models (their display transforms are identity); every item goes to its item
// renderer (IClientItemExtensions.getCustomRenderer), so only items with their own renderer draw anything.
public class ItemRenderer {
    private final BlockEntityWithoutLevelRenderer blockEntityRenderer;

    public ItemRenderer(BlockEntityWithoutLevelRenderer blockEntityRenderer) {
        this.blockEntityRenderer = blockEntityRenderer;
    }

    // renderStatic
    public void m_269128_(LivingEntity entity, ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, Level level, int packedLight, int packedOverlay, int seed) {
        this.render(stack, displayContext, leftHand, poseStack, buffer, packedLight, packedOverlay);
    }

    // render (stand-in: without the baked model argument)
    public void render(ItemStack stack, ItemDisplayContext displayContext, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if (!stack.m_41619_()) {
            poseStack.m_85836_();
            poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
            IClientItemExtensions.of(stack).getCustomRenderer().m_108829_(stack, displayContext, poseStack, buffer, packedLight, packedOverlay);
            poseStack.m_85849_();
        }
    }

    // Forge: getBlockEntityRenderer
    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() {
        return this.blockEntityRenderer;
    }
}
