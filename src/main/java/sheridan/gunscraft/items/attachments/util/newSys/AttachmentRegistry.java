/*
 * Looks up an attachment by item id in Forge's item registry and returns it only when that item
 * implements IAttachment; otherwise it returns null.
 */
package sheridan.gunscraft.items.attachments.util.newSys;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class AttachmentRegistry {

    public static IAttachment get(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)) instanceof IAttachment attachment ? attachment : null;
    }
}
