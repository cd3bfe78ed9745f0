/*
 * Declares the client-side contract for drawing a whole gun model. The current entry point takes a
 * single GunRenderContext. The deprecated default overload, which spreads the same kind of inputs
 * over many separate parameters, has an empty body and does nothing unless overridden.
 */
package sheridan.gunscraft.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.attachments.util.AttachmentsContext;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.render.GunRenderContext;
import sheridan.gunscraft.render.TransformData;

@OnlyIn(Dist.CLIENT)
public interface IGunModelRenderer {
    /**
     * @param additionalTask 附加任务，如果需要在某个点之前做一些额外的渲染，就可以加入到附加任务中
     */
    @Deprecated
    default void render(PoseStack poseStack, ResourceLocation texture,
                        ItemDisplayContext transformType, int packedLight,
                        int packedOverlay, float red, float green, float blue, float alpha,
                        int bulletLeft, long lastFireTime, long lastChamberTime, boolean mainHand, int fireMode,
                        AttachmentsContext context, long fireDis, IGenericGun gun,
                        ItemStack stack, Runnable additionalTask, TransformData transformData) {

    }

    /**
     * This is the only abstract member, so every implementer must draw the gun from what the
     * context carries.
     */
    void render(GunRenderContext context);
}
