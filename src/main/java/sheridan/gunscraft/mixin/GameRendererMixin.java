/*
 * Feeds client state to the rest of the mod and adds a camera kick while aiming. At the end of
 * every renderer tick, it copies the private zoom, zoomX and zoomY values into Clients through
 * accessors. At the start of bobView, when Clients says the player is in first-person gun view and
 * the main hand is aiming, handleShake rolls the pose stack. The three private fields carry one
 * shake across frames, since bobView runs once per frame and each call sees only the clock.
 */
package sheridan.gunscraft.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.render.utils.Quaternions;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

    /**
     * 2 means no direction chosen yet. A shake's first frame picks 1 or -1, and the end of the
     * window puts 2 back.
     */
    private int shakeDirection = 2;
    /**
     * While true, no shake is running and elapsed time is measured from the last shot instead of
     * from lastHandle.
     */
    private boolean finished = true;
    /**
     * Holds the clock time at which the running shake began, and 0 until one has begun.
     */
    private long lastHandle = 0;


    @Accessor("zoom")
    abstract float getZoom();

    @Accessor("zoomX")
    abstract float getZoomX();

    @Accessor("zoomY")
    abstract float getZoomY();

    @Inject( at = @At("TAIL"), method = "tick")
    private void onTick(CallbackInfo ci){
        // Copied at TAIL so Clients sees the values vanilla tick has just updated.
        Clients.zoom = getZoom();
        Clients.zoomX = getZoomX();
        Clients.zoomY = getZoomY();
    }

    @OnlyIn(Dist.CLIENT)
    @Inject(at=@At(value="HEAD"), method = "bobView", cancellable = true)
    private void resetViewBobbingRenderingHand(PoseStack matrixStackIn, float partialTicks, CallbackInfo ci){
        if (Clients.isInFirstPersonGunView) {
            Player player = Minecraft.m_91087_().f_91074_;
            // With no local player, the frame gets no shake.
            if(player == null)
            {
                return;
            }

            if(Clients.mainHandStatus.aiming.get()){
                handleShake(matrixStackIn);
            }
        }
    }

    // short camera roll after a shot while aiming, random direction per shake
    private void handleShake(PoseStack matrixStackIn){
        if(Clients.mainHandStatus.aiming.get()) {
            long lastShoot = Clients.mainHandStatus.lastShoot;
            long timeDis;

            // During a shake, time runs from its own start, so a new shot inside the 100 ms window
            // does not restart it.
            if (!finished) {
                if (lastHandle == 0) {
                    lastHandle = lastShoot;
                }
                timeDis = System.currentTimeMillis() - lastHandle;
            } else {
                timeDis = System.currentTimeMillis() - lastShoot;
            }

            // A shot starts a shake only if it was under 100 ms ago, and once time passes 100 ms
            // the else branch ends the shake.
            if (timeDis < 100) {
                if (finished) {
                    finished = false;
                    lastHandle = System.currentTimeMillis();
                }

                final float progress = timeDis / 100f;

                if (shakeDirection == 2) {
                    shakeDirection = Math.random() > 0.5 ? 1 : -1;
                }

                // sin(progress·π) goes 0 to 1 at 50 ms and back to 0 at 100 ms. For example, at 40
                // ms progress is 0.4, sin ≈ 0.951, so rz ≈ 0.856 × direction ×
                // cameraRecoilShakeAnimationScale.
                float rz = (float) Math.sin(progress * Math.PI) * shakeDirection * 0.9f * Clients.cameraRecoilShakeAnimationScale;
                // The abs keeps rx the same sign whichever direction was picked: rz = ±0.856 gives
                // rx = 0.428.
                float rx = Math.abs(rz * 0.5f);
                float ry = rz * 0.3f;
                matrixStackIn.m_252781_(Quaternions.rotateDeg(rx, ry, rz));
            } else {
                // Resetting here lets the next shake pick a fresh random direction.
                shakeDirection = 2;
                finished = true;
            }
        }
    }
}
