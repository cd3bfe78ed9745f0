/*
 * Hooks the start of the dispatcher's renderHitbox for each entity. When head shots are enabled in
 * CommonConfig and HeadBox has an entry for the entity's m_6095_() value, it also draws that box
 * through LevelRenderer. The poseStack calls before and after the try are paired around the
 * drawing. The injection never cancels, so the vanilla hitbox is still drawn after it.
 */
package sheridan.gunscraft.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.entities.projectile.utils.HeadBox;

@Mixin(EntityRenderDispatcher.class)
public abstract class EntityRenderDispatcherMixin {

    @Inject(at = @At("HEAD"), method = "renderHitbox")
    private static void hitBoxRenderMixin(PoseStack poseStack, VertexConsumer vertex, Entity entity, float partialTicks, CallbackInfo ci) {
        if (CommonConfig.getEnableHeadShot() && HeadBox.contains(entity.m_6095_())) {
            poseStack.m_85836_();
            try {
                HeadBox box = HeadBox.getBox(entity.m_6095_());
                // getBox is checked for null even after contains passed, so a missing entry just
                // skips the box.
                if(box != null){
                    // head box is drawn relative to the entity position
                    AABB aabb = box.createAABB(entity).m_82386_(-entity.m_20185_(), -entity.m_20186_(), -entity.m_20189_());
                    // The four floats after the box are fixed, so every head box is drawn with the
                    // same values.
                    LevelRenderer.m_109646_(poseStack, vertex, aabb,
                            0f, 1f, 0f, 1f);
                }
            } catch (Exception e) {

            }
            poseStack.m_85849_();
        }
    }
}
