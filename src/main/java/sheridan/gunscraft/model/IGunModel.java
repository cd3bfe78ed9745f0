/*
 * Defines the client-side contract for drawing a gun model: a single render call receives the pose
 * stack, texture, display context, lighting, timing values, handedness, attachment render context,
 * gun, item stack and transform data.
 */
package sheridan.gunscraft.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.items.attachments.util.GunRenderContext;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.render.TransformData;

/**
 * Forge strips this type outside the client distribution, so code that runs on a dedicated server
 * must not reference it.
 */
@OnlyIn(Dist.CLIENT)
public interface IGunModel {

    /**
     * The light and overlay ints use Minecraft's packed lighting and overlay formats.
     */
    void render(
            PoseStack poseStack,
            ResourceLocation ResourceLocation,
            ItemDisplayContext itemDisplayContext,
            int light,
            int overlay,
            float rx,
            float ry,
            float rz,
            float partialTicks,
            int frame,
            long gameTime,
            long partialTicks1,
            boolean leftHanded,
            int extraBulletDegree,
            GunRenderContext renderContext,
            long timestamp,
            IGenericGun gun,
            ItemStack itemStack,
            Runnable runnable,
            TransformData transformData);
}
