/*
 * Declares the client-side contract an attachment model fulfils to draw itself onto a gun. Callers
 * pass a GunRenderContext and the attachment's AttachmentRenderEntry, and optionally a ModelPart
 * whose pose the model should follow, while the two older overloads remain as deprecated defaults.
 */
package sheridan.gunscraft.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.attachments.util.newSys.AttachmentRenderEntry;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.GunRenderContext;

/**
 * Marked client-only, so the type is not available on a dedicated server and should be referenced
 * only from client code.
 */
@OnlyIn(Dist.CLIENT)
public interface IAttachmentModel {
    /**
     * Both deprecated overloads have empty default bodies, so calling them draws nothing unless an
     * implementer overrides them.
     */
    @Deprecated
    default void render(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft,
            long lastFireTime, boolean mainHand, int fireMode,
                        IGenericGun gun) {

    }
    @Deprecated
    default void render(
            PoseStack poseStack,
            ItemDisplayContext transformType,
            int packedLight,
            int packedOverlay,
            int bulletLeft,
            long lastFireTime,
            boolean mainHand,
            int fireMode,
            IGenericGun gun,
            ModelPart posePart) {
    }
    /**
     * 新pose动画机制使用的渲染方法
     */
    void render(
            GunRenderContext context,
            AttachmentRenderEntry attachmentRenderEntry);


    /**
     * 传入modelPart渲染
     */
    void render(
            GunRenderContext context,
            AttachmentRenderEntry attachmentRenderEntry,
            ModelPart posePart);
}
