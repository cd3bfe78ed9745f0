package sheridan.gunscraft.items.attachments.util;

/**
 * Old attachment system's per-gun context; only the parameter type of the deprecated IGunModelRenderer.render overload.
 * The live system is items.attachments.util.newSys.
 */
@Deprecated
public class AttachmentsContext {
}
