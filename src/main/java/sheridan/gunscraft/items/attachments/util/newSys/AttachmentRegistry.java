package sheridan.gunscraft.items.attachments.util.newSys;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * attachment id ("gunscraft:red_dot") -> the attachment item registered under that id
 */
public class AttachmentRegistry {

    private static final Map<String, IAttachment> ATTACHMENTS = new HashMap<>();

    public static IAttachment get(String id) {
        IAttachment attachment = ATTACHMENTS.get(id);
        if (attachment == null) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item instanceof IAttachment found) {
                attachment = found;
                ATTACHMENTS.put(id, found);
            }
        }
        return attachment;
    }
}
