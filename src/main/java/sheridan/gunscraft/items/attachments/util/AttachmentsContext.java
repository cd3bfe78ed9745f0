package sheridan.gunscraft.items.attachments.util;

// only the parameter type of the deprecated IGunModelRenderer.render overload
@Deprecated
public class AttachmentsContext {
}
