/*
 * Builds the client config spec with three boolean options. The two getters read their value from
 * the spec on every call, while depthScopeView is copied into a public static field when the
 * config loads or reloads. That field therefore stays false until the first load event.
 */
package sheridan.gunscraft.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "gunscraft", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientConfig {
    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.BooleanValue USE_BLOCKING_SHOOT_TASK;
    private static final ForgeConfigSpec.BooleanValue ENABLE_TINTED_LENSES;
    private static final ForgeConfigSpec.BooleanValue DEPTH_SCOPE_VIEW;

    public static boolean depthScopeView = false;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        USE_BLOCKING_SHOOT_TASK = builder.comment("Let the sound engine tick as vanilla does (blocking); when false its non-paused tick runs guarded.")
                .define("useBlockingShootTask", false);
        ENABLE_TINTED_LENSES = builder.comment("Draw the tinted glass of scope lenses.")
                .define("enableTintedLenses", true);
        DEPTH_SCOPE_VIEW = builder.comment("Draw the scope view with the depth method even when the stencil method is available.")
                .define("depthScopeView", false);
        SPEC = builder.build();
    }

    /**
     * ConfigValue.get reads the loaded config, so these getters work only after the client config
     * has loaded.
     */
    public static boolean getUseBlockingShootTask() {
        return USE_BLOCKING_SHOOT_TASK.get();
    }

    public static boolean getEnableTintedLenses() {
        return ENABLE_TINTED_LENSES.get();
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
        // Load and reload events arrive for each of the mod's configs, so the spec is compared
        // first; without the check, the common config's events would also bake this field.
        if (event.getConfig().getSpec() == SPEC) {
            depthScopeView = DEPTH_SCOPE_VIEW.get();
        }
    }
}
