/*
 * Adapts the handguard mesh to the attachment model interface. One mesh instance is baked when
 * this model is created, and both render calls hand it the shared render context, with the pose
 * taken either from the entry's translation or from a given part.
 */
package sheridan.gunscraft.model.attachments.handguards.arRailedHandguard;

import sheridan.gunscraft.items.attachments.util.newSys.AttachmentRenderEntry;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.GunRenderContext;

public class ModelARRailedHandguard implements IAttachmentModel {

    private final ModelM4a1RailedHandguard m4a1RailedHandguard = new ModelM4a1RailedHandguard(ModelM4a1RailedHandguard.create().bakeRoot());

    @Override
    public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry) {
        m4a1RailedHandguard.render(context.poseStack, attachmentRenderEntry.translation, context);
    }

    @Override
    public void render(GunRenderContext context, AttachmentRenderEntry attachmentRenderEntry, ModelPart posePart) {
        m4a1RailedHandguard.render(context.poseStack, posePart, context);
    }
}
