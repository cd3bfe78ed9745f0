/*
 * Slides the model parts of a bullet chain toward their neighbours as a gun fires. Both
 * handleBulletChainAnimation overloads walk bullet pairs from the array's end and call
 * translateBullet on each, and getReloadProgress turns a start time into a 0..1 fraction.
 */
package sheridan.gunscraft.model.guns;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.world.item.ItemDisplayContext;

import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.GunRenderContext;

public class BulletChainRenderer {

    @Deprecated
    public static void handleBulletChainAnimation(boolean mainHand, float shootProgress, float reloadProgress, int bulletLeft, ItemDisplayContext transformType, ModelPart... bullets) {
        int bulletSum = bullets.length;
        for (int i = 0; i < bulletSum - 1; i++) {
            ModelPart bullet = bullets[bulletSum - i - 1];
            ModelPart nextBullet = bullets[bulletSum - i - 2];
            if (bulletLeft > i + 1 || reloadProgress > 0.45f) {
                BulletChainRenderer.translateBullet(shootProgress, bullet, nextBullet, transformType);
            }
        }
    }

    public static void handleBulletChainAnimation(GunRenderContext gunRenderContext,ModelPart... bullets)
    {
        int bulletSum = bullets.length;
        int bulletLeft = gunRenderContext.bulletLeft;
        float reloadProgress = gunRenderContext.getReloadProgress();
        float shootProgress = gunRenderContext.getShootProgress();

        // With four bullets the pairs are [3] toward [2], [2] toward [1], then [1] toward [0], so
        // bullets[0] itself never moves.
        for (int i = 0; i < bulletSum - 1; i++) {
            ModelPart bullet = bullets[bulletSum - i - 1];
            ModelPart nextBullet = bullets[bulletSum - i - 2];
            // With bulletLeft 2 only the first pair (i=0) moves; once reload progress passes 0.45
            // every pair moves regardless of ammo.
            if (bulletLeft > i + 1 || reloadProgress > 0.45f) {
                BulletChainRenderer.translateBullet(shootProgress, bullet, nextBullet, gunRenderContext.transformType);
            }
        }
    }

    /**
     * reloadLength is in ticks at 20 per second: 40 ticks is 2 seconds, so 1000 ms after
     * lastReload gives 0.5, and the result is capped at 1.0.
     */
    public static float getReloadProgress(long lastReload,int reloadLength) {
        long now = System.currentTimeMillis();
        float elapsedSeconds = (now - lastReload) * 0.001f;
        return Math.min(elapsedSeconds / (reloadLength / 20.0f), 1.0f);
    }

    /**
     * In the m_269069_ or third-person contexts, moves prevBulletModel by shootProgress of its gap
     * to nextBulletModel's initial pose: a gap of 2 at progress 0.5 moves it by 1. Visibility is
     * set in every context.
     */
    public static void translateBullet(float shootProgress, ModelPart prevBulletModel, ModelPart nextBulletModel, ItemDisplayContext transformType) {
        if (transformType.m_269069_() || transformType == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND || transformType == ItemDisplayContext.THIRD_PERSON_LEFT_HAND) {
            PartPose position = nextBulletModel.getInitialPose();
            float dx = (position.f_171405_ - prevBulletModel.x) * shootProgress;
            float dy = (position.f_171406_ - prevBulletModel.y) * shootProgress;
            float dz = (position.f_171407_ - prevBulletModel.z) * shootProgress;
            prevBulletModel.x += dx;
            prevBulletModel.y += dy;
            prevBulletModel.z += dz;
        }
        prevBulletModel.visible = true;
    }
}
