/*
 * Creates the deferred register for the mod's two menu types and the client-side factories that
 * build each menu when it opens. The vending machine menu takes the container id and one value
 * read from the open packet's buffer; the attachment menu takes the player's inventory and reads
 * nothing. Clients.clientSetup binds a screen to each type.
 */
package sheridan.gunscraft.container;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "gunscraft");

    /**
     * The buffer has to hold the value this factory reads, written by whatever opens the menu.
     */
    public static final RegistryObject<MenuType<VendingMachineMenu>> VENDING_MACHINE_MENU = MENU_TYPES.register("vending_machine",
            () -> IForgeMenuType.create((containerId, inventory, buffer) -> new VendingMachineMenu(containerId, buffer.m_130135_())));

    /**
     * Ignores the buffer entirely, so opening this menu needs no extra data.
     */
    public static final RegistryObject<MenuType<NewAttachmentMenu>> ATTACHMENT_MENU = MENU_TYPES.register("attachments",
            () -> IForgeMenuType.create((containerId, inventory, buffer) -> new NewAttachmentMenu(containerId, inventory)));
}
