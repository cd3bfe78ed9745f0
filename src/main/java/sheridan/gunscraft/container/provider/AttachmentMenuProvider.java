/*
 * Supplies the attachments menu: the title is built from the key
 * "container.gunscraft.attachments", and each call creates a new NewAttachmentMenu bound to the
 * given container id and the player's inventory.
 */
package sheridan.gunscraft.container.provider;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.container.NewAttachmentMenu;

public class AttachmentMenuProvider implements MenuProvider {
    public AttachmentMenuProvider() {}

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.gunscraft.attachments");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return new NewAttachmentMenu(containerId, inventory);
    }
}
