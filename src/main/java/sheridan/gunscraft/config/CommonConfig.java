package sheridan.gunscraft.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Common (both sides) options, registered by Gunscraft as ModConfig.Type.COMMON.
 * The values are baked into plain fields when the config loads or reloads, so the getters
 * give the defaults until then.
 */
@Mod.EventBusSubscriber(modid = "gunscraft", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonConfig {
    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.BooleanValue ENABLE_VENDING_MACHINE;
    private static final ForgeConfigSpec.BooleanValue CREATIVE_MODE_USE_AMMO;
    private static final ForgeConfigSpec.BooleanValue ENABLE_HEAD_SHOT;

    private static boolean enableVendingMachine = true;
    private static boolean creativeModeUseAmmo = false;
    private static boolean enableHeadShot = true;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        ENABLE_VENDING_MACHINE = builder.comment("Enable the vending machine (shop screen, its data-pack products and their sync).")
                .define("enableVendingMachine", true);
        CREATIVE_MODE_USE_AMMO = builder.comment("Guns use up ammo in creative mode too.")
                .define("creativeModeUseAmmo", false);
        ENABLE_HEAD_SHOT = builder.comment("Projectiles hitting the head box of an entity deal head shot damage.")
                .define("enableHeadShot", true);
        SPEC = builder.build();
    }

    public static boolean getEnableVendingMachine() {
        return enableVendingMachine;
    }

    public static boolean getCreativeModeUseAmmo() {
        return creativeModeUseAmmo;
    }

    public static boolean getEnableHeadShot() {
        return enableHeadShot;
    }

    @SubscribeEvent
    public static void onLoad(ModConfigEvent.Loading event) {
        bake(event);
    }

    @SubscribeEvent
    public static void onReload(ModConfigEvent.Reloading event) {
        bake(event);
    }

    private static void bake(ModConfigEvent event) {
        if (event.getConfig().getSpec() == SPEC) {
            enableVendingMachine = ENABLE_VENDING_MACHINE.get();
            creativeModeUseAmmo = CREATIVE_MODE_USE_AMMO.get();
            enableHeadShot = ENABLE_HEAD_SHOT.get();
        }
    }
}
