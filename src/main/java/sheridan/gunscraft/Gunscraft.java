/*
 * Mod entry point, built by Forge when the mod loads. The constructor attaches seven deferred
 * registers to the mod event bus and adds listeners for common setup, capability registration and
 * data gathering. The client-setup listener is added only on the client distribution. The
 * constructor then registers the common and client config specs and sets up the network channel.
 */
package sheridan.gunscraft;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import sheridan.gunscraft.blocks.ModBlocks;
import sheridan.gunscraft.capability.PlayerStatus;
import sheridan.gunscraft.config.ClientConfig;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.container.ModMenuTypes;
import sheridan.gunscraft.data.VendingMachineProductsProvider;
import sheridan.gunscraft.entities.EntityRegister;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.particle.ModParticles;
import sheridan.gunscraft.sounds.SoundEvents;
import sheridan.gunscraft.tabs.ModTabs;

@Mod("gunscraft")
public class Gunscraft {

    public Gunscraft() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Deferred registers must be attached here, before the registry events fire; a register
        // that is not attached never adds its entries.
        ModItems.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        EntityRegister.ENTITY_TYPES.register(modEventBus);
        SoundEvents.SOUND_EVENTS.register(modEventBus);
        ModTabs.MOD_TABS.register(modEventBus);
        ModParticles.MOD_PARTICLES.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);

        modEventBus.addListener(Commons.INSTANCE::commonSetUp);
        modEventBus.addListener(this::registerCapabilities);
        modEventBus.addListener(this::gatherData);
        // The nested supplier keeps Clients from being touched unless the distribution is CLIENT,
        // so its client-only classes are not loaded on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> modEventBus.addListener(Clients::clientSetup));

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);

        // PacketHandler.register runs during construction, before any of the listeners added above
        // fire.
        PacketHandler.register();
    }

    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Registering PlayerStatus here is what lets CapabilityManager resolve
        // PlayerStatusProvider.CAPABILITY for the status attached to each player.
        event.register(PlayerStatus.class);
    }

    private void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // The first argument to addProvider means the vending-product provider runs only when the
        // data run includes server data.
        generator.addProvider(event.includeServer(), new VendingMachineProductsProvider(generator.getPackOutput(), event.getLookupProvider()));
    }
}
