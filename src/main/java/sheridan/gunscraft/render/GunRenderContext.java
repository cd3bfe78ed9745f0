/*
 * Bundles the state that one gun draw needs: pose stack, buffers, stack, display context, hand,
 * light and overlay, with the ammo count read once at construction. getStatus links the draw to
 * the local player's per-hand weapon status only when that player holds this exact stack instance
 * in the matching hand. The reload and shoot progress helpers build on it to give values from 0 to
 * 1.
 */
package sheridan.gunscraft.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.ClientWeaponStatus;
import sheridan.gunscraft.Clients;
import sheridan.gunscraft.events.IReloadingTask;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.guns.BulletChainRenderer;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;

@OnlyIn(Dist.CLIENT)
public class GunRenderContext {
    public final PoseStack poseStack;
    public final MultiBufferSource bufferSource;
    public final ItemStack stack;
    public final IGenericGun gun;
    public final ItemDisplayContext transformType;
    public final boolean isFirstPerson;
    public final boolean mainHand;
    public final int packedLight;
    public final int packedOverlay;
    public final int bulletLeft;

    public GunRenderContext(PoseStack poseStack, MultiBufferSource bufferSource, ItemStack stack, IGenericGun gun,
                            ItemDisplayContext transformType, boolean mainHand, int packedLight, int packedOverlay) {
        this.poseStack = poseStack;
        this.bufferSource = bufferSource;
        this.stack = stack;
        this.gun = gun;
        this.transformType = transformType;
        this.isFirstPerson = transformType.m_269069_();
        this.mainHand = mainHand;
        this.packedLight = packedLight;
        this.packedOverlay = packedOverlay;
        // Reads the ammo count once, so bulletLeft stays fixed for this context even if the stack
        // changes.
        this.bulletLeft = gun.getAmmoLeft(stack);
    }

    public VertexConsumer getVertexConsumer(RenderType renderType) {
        return bufferSource.m_6299_(renderType);
    }

    public void render(ModelPart part, VertexConsumer vertexConsumer) {
        part.render(poseStack, vertexConsumer, packedLight, packedOverlay);
    }

    public ClientWeaponStatus getStatus() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Compares by reference, so a stack that is not the very instance held in that hand gets
        // no status, and the progress helpers fall back to their default values.
        if (player == null || (mainHand ? player.m_21205_() : player.m_21206_()) != stack) {
            return null;
        }
        return mainHand ? Clients.mainHandStatus : Clients.offHandStatus;
    }

    public float getReloadProgress() {
        long start = ReloadingHandler.INSTANCE.getLastStartReloadTime(mainHand);
        // Reports zero progress when the stack is not held in that hand or no reload has started.
        if (getStatus() == null || start == 0) {
            return 0f;
        }
        IReloadingTask task = mainHand ? ReloadingHandler.INSTANCE.taskMain : ReloadingHandler.INSTANCE.taskOff;
        // Uses the reload length of a running generic reload task when there is one, and otherwise
        // the gun's base reload length.
        int length = task instanceof ReloadingHandler.GenericReloadTask running ? running.reloadLength : ((GenericGun) gun).getBaseReloadLength(stack);
        return BulletChainRenderer.getReloadProgress(start, length);
    }

    public float getShootProgress() {
        ClientWeaponStatus status = getStatus();
        if (status == null) {
            return 1f;
        }
        // Divides the milliseconds since the last shot by shootDelay times 10 and caps the result
        // at 1. With shootDelay 5 the divisor is 50, so 25 ms after a shot gives 0.5 and anything
        // from 50 ms on gives 1. Without a status it returns the finished value, 1.
        return Math.min(1f, (System.currentTimeMillis() - status.lastShoot) / (((GenericGun) gun).properties.shootDelay * 10f));
    }
}
