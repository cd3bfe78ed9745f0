/*
 * Supplies the vending machine menu with a title built from an empty string. Each call creates a
 * new VendingMachineMenu from the container id and a value read from the opening player, not from
 * the inventory argument.
 */
package sheridan.gunscraft.container.provider;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.container.VendingMachineMenu;

public class VendingMachineMenuProvider implements MenuProvider {
    @Override
    public Component m_5446_() {
        return Component.m_237113_("");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return new VendingMachineMenu(containerId,player.m_20097_());
    }
}
