/*
 * Supplies a string key; this interface declares only that accessor.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

public interface IAttachmentMapModifiable {

    String getKey();
}
