/*
 * Carries per-render gun model state: a muzzle flash callback, an attachment context and an
 * aim-driven scale.
 */
package sheridan.gunscraft.model;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.items.attachments.util.AttachmentsContext;

public class GunRenderContext {
    public Runnable muzzleFlashTask;
    public AttachmentsContext context;

    public float getAimingAnimationScale(float trim){
        // With aiming progress 0.5 and trim 0.4, the scale is 1 - 0.2 = 0.8.
        return 1f - Clients.mainHandStatus.getLerpAimingProgress() * trim;
    }
}
