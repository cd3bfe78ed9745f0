/*
 * Registers four creative-mode tabs under the "gunscraft" namespace through one DeferredRegister.
 * Each tab is built lazily inside a supplier. The builder gets a key string, a supplier that makes
 * an ItemStack from one of the mod's items, and a callback that writes items into an output one
 * call at a time. Every item is fetched through RegistryObject.get() inside these lambdas, so the
 * lookups run only when the builders and callbacks are invoked, not when this class loads.
 */
package sheridan.gunscraft.tabs;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import sheridan.gunscraft.items.ModItems;

/**
 * Holds only static fields and no methods; the fields initialise in declaration order when the
 * class loads, which fixes the order in which register is called below.
 */
public class ModTabs {
    /**
     * Each register call below keys its tab by the given path inside the "gunscraft" namespace, so
     * "attachments" becomes gunscraft:attachments, and paths must stay unique within this
     * register.
     */
    public static final DeferredRegister<CreativeModeTab> MOD_TABS = DeferredRegister.create(Registries.f_279569_, "gunscraft");

    // Registered first so it comes before the other tabs
    public static final RegistryObject<CreativeModeTab> ATTACHMENTS_TAB = MOD_TABS.register("attachments", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.attachments"))
            .m_257737_(() -> new ItemStack(ModItems.SCOPE_X4.get()))
            .m_257501_((parameters, output) -> {
                // Items are written in call order, so the blank-line groups below stay contiguous
                // runs, and a new entry placed inside a run stays next to its neighbours.
                // SCOPE_X4, used by the stack supplier above, is also written further down this
                // list.
                output.m_246326_(ModItems.AR_EXPANSION_MAG.get());
                output.m_246326_(ModItems.SMG_EXPANSION_MAG.get());
                output.m_246326_(ModItems.PISTOL_EXP_MAG.get());
                output.m_246326_(ModItems.SHOTGUN_LONG_MAG.get());
                output.m_246326_(ModItems.RIFLE_EXP_MAG.get());

                output.m_246326_(ModItems.RED_DOT.get());
                output.m_246326_(ModItems.HOLOGRAPHIC.get());
                output.m_246326_(ModItems.FAST_SCOPE.get());
                output.m_246326_(ModItems.SCOPE_X4.get());
                output.m_246326_(ModItems.DMR_SCOPE.get());
                output.m_246326_(ModItems.SNIPER_SCOPE.get());

                output.m_246326_(ModItems.GRIP.get());
                output.m_246326_(ModItems.TRIANGLE_GRIP.get());

                output.m_246326_(ModItems.LASER_SIGHT.get());
                output.m_246326_(ModItems.LIGHT_LASER_SIGHT.get());

                output.m_246326_(ModItems.SUPPRESSOR.get());
                output.m_246326_(ModItems.SNIPER_SUPPRESSOR.get());
                output.m_246326_(ModItems.SHOT_GUN_SUPPRESSOR.get());

                output.m_246326_(ModItems.COMPENSATOR.get());
                output.m_246326_(ModItems.RIFLE_COMPENSATOR.get());

                output.m_246326_(ModItems.AR_TACTICAL_STOCK.get());
                output.m_246326_(ModItems.AK_TACTICAL_STOCK.get());

                output.m_246326_(ModItems.AR_RAILED_HANDGUARD.get());
                output.m_246326_(ModItems.KAC_RAIL_PANEL.get());
                output.m_246326_(ModItems.KAC_RAIL_PANEL_SHORT.get());
                output.m_246326_(ModItems.AR_GAS_BLOCK.get());
                output.m_246326_(ModItems.SMG_RAILED_HANDGUARD.get());
                output.m_246326_(ModItems.AK_RAILED_HANDGUARD.get());
                output.m_246326_(ModItems.SIGHT_BRACKET.get());
            }).m_257652_());

    /**
     * Same pattern as the attachments tab; its stack supplier uses PISTOL_9_MM, which is also the
     * first item written below.
     */
    public static final RegistryObject<CreativeModeTab> GUNS_TAB = MOD_TABS.register("guns", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.guns"))
            .m_257737_(() -> new ItemStack(ModItems.PISTOL_9_MM.get()))
            .m_257501_((parameters, output) -> {
                // Twenty-one items are written, and this sequence is the order in which they are
                // passed to output.
                output.m_246326_(ModItems.PISTOL_9_MM.get());
                output.m_246326_(ModItems.M1911.get());
                output.m_246326_(ModItems.MINI_UZI.get());
                output.m_246326_(ModItems.MAC10.get());
                output.m_246326_(ModItems.VECTOR.get());
                output.m_246326_(ModItems.MP5.get());
                output.m_246326_(ModItems.M4A1.get());
                output.m_246326_(ModItems.AKM.get());
                output.m_246326_(ModItems.HK_416.get());
                output.m_246326_(ModItems.AUG_A3.get());
                output.m_246326_(ModItems.FAMAS_F1.get());
                output.m_246326_(ModItems.SCAR_H.get());
                output.m_246326_(ModItems.MINI_M249.get());
                output.m_246326_(ModItems.M60.get());
                output.m_246326_(ModItems.MG3.get());
                output.m_246326_(ModItems.M700.get());
                output.m_246326_(ModItems.AWP.get());
                output.m_246326_(ModItems.M82A1.get());
                output.m_246326_(ModItems.M870.get());
                output.m_246326_(ModItems.BERETTA_686.get());
                output.m_246326_(ModItems.XM1014.get());
            }).m_257652_());

    /**
     * The smallest of the four lists, with six items; the stack supplier reuses its first entry,
     * PISTOL_AMMO_PROVIDER.
     */
    public static final RegistryObject<CreativeModeTab> AMMO_TAB = MOD_TABS.register("ammo", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.ammo"))
            .m_257737_(() -> new ItemStack(ModItems.PISTOL_AMMO_PROVIDER.get()))
            .m_257501_((parameters, output) -> {
                output.m_246326_(ModItems.PISTOL_AMMO_PROVIDER.get());
                output.m_246326_(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
                output.m_246326_(ModItems.RIFLE_AMMO_PROVIDER.get());
                output.m_246326_(ModItems.SHOTGUN_AMMO_PROVIDER.get());
                output.m_246326_(ModItems.SNIPER_AMMO_PROVIDER.get());
                output.m_246326_(ModItems.BIG_CALIBER_AMMO_PROVIDER.get());
            }).m_257652_());


    /**
     * Last of the four registrations; the stack supplier uses VENDING_MACHINE, which also heads
     * the list of eleven items below.
     */
    public static final RegistryObject<CreativeModeTab> CRAFTING_TAB = MOD_TABS.register("crafting", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.crafting"))
            .m_257737_(() -> new ItemStack(ModItems.VENDING_MACHINE.get()))
            .m_257501_((parameters, output) -> {
                output.m_246326_(ModItems.VENDING_MACHINE.get());
                output.m_246326_(ModItems.STEEL_INGOT.get());
                output.m_246326_(ModItems.ALUMINUM_INGOT.get());
                output.m_246326_(ModItems.CHROMIUM_INGOT.get());
                output.m_246326_(ModItems.PLUMBUM_INGOT.get());
                output.m_246326_(ModItems.TITANIUM_INGOT.get());
                output.m_246326_(ModItems.TUNGSTEN_INGOT.get());
                output.m_246326_(ModItems.PLASTIC.get());
                output.m_246326_(ModItems.SULPHUR.get());
                output.m_246326_(ModItems.TUNGSTEN_ORE.get());
                output.m_246326_(ModItems.CASH.get());
            }).m_257652_());
}
