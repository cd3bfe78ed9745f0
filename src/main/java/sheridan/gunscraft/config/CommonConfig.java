/*
 * Builds the common config spec with three boolean options, each exposed through a getter that
 * reads the current value from the spec on every call, so a reloaded value is seen without any
 * baking step.
 */
package sheridan.gunscraft.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {
    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.BooleanValue ENABLE_VENDING_MACHINE;
    private static final ForgeConfigSpec.BooleanValue CREATIVE_MODE_USE_AMMO;
    private static final ForgeConfigSpec.BooleanValue ENABLE_HEAD_SHOT;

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

    /**
     * VendingMachine checks this on every block use, so turning it off takes effect on the next
     * click.
     */
    public static boolean getEnableVendingMachine() {
        return ENABLE_VENDING_MACHINE.get();
    }

    public static boolean getCreativeModeUseAmmo() {
        return CREATIVE_MODE_USE_AMMO.get();
    }

    public static boolean getEnableHeadShot() {
        return ENABLE_HEAD_SHOT.get();
    }
}
