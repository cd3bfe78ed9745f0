/*
 * Declares the mod's items on one DeferredRegister under the gunscraft namespace: twenty-one guns,
 * six ammo providers, attachments, two block items, raw materials and cash. Every entry is a
 * supplier, so each item is built only when Forge fills the item registry. The attachment entries
 * set their behaviour here through a slot type or magnification and a map of named rates, and all
 * of them get their properties from attachmentProperties.
 */
package sheridan.gunscraft.items;

import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import sheridan.gunscraft.blocks.ModBlocks;
import sheridan.gunscraft.items.ammos.regluar.AssaultRifleAmmoProvider;
import sheridan.gunscraft.items.ammos.regluar.BigCaliberAmmoProvider;
import sheridan.gunscraft.items.ammos.regluar.PistolAmmoProvider;
import sheridan.gunscraft.items.ammos.regluar.RifleAmmoProvider;
import sheridan.gunscraft.items.ammos.regluar.ShotgunAmmoProvider;
import sheridan.gunscraft.items.ammos.regluar.SniperAmmoProvider;
import sheridan.gunscraft.items.attachments.util.newSys.GenericAttachment;
import sheridan.gunscraft.items.attachments.util.newSys.impl.GenericKeyAttachment;
import sheridan.gunscraft.items.attachments.util.newSys.impl.GenericMag;
import sheridan.gunscraft.items.attachments.util.newSys.impl.GenericMuzzle;
import sheridan.gunscraft.items.attachments.util.newSys.impl.GenericScope;
import sheridan.gunscraft.items.guns.regular.Akm;
import sheridan.gunscraft.items.guns.regular.AugA3;
import sheridan.gunscraft.items.guns.regular.Awp;
import sheridan.gunscraft.items.guns.regular.Beretta686;
import sheridan.gunscraft.items.guns.regular.FamasF1;
import sheridan.gunscraft.items.guns.regular.Hk416;
import sheridan.gunscraft.items.guns.regular.M1911;
import sheridan.gunscraft.items.guns.regular.M4a1;
import sheridan.gunscraft.items.guns.regular.M60;
import sheridan.gunscraft.items.guns.regular.M700;
import sheridan.gunscraft.items.guns.regular.M82A1;
import sheridan.gunscraft.items.guns.regular.M870;
import sheridan.gunscraft.items.guns.regular.MG3;
import sheridan.gunscraft.items.guns.regular.Mac10;
import sheridan.gunscraft.items.guns.regular.MiniM249;
import sheridan.gunscraft.items.guns.regular.MiniUzi;
import sheridan.gunscraft.items.guns.regular.Mp5;
import sheridan.gunscraft.items.guns.regular.Pistol_9mm;
import sheridan.gunscraft.items.guns.regular.ScarH;
import sheridan.gunscraft.items.guns.regular.Vector;
import sheridan.gunscraft.items.guns.regular.Xm1014;

public class ModItems {
    /**
     * AttachmentRegistry.get resolves attachment ids through this same item registry.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "gunscraft");

    // registry paths are the texture / sound / guns_properties names
    public static final RegistryObject<Item> PISTOL_9_MM = ITEMS.register("pistol_9mm", Pistol_9mm::new);
    public static final RegistryObject<Item> M1911 = ITEMS.register("m1911", M1911::new);
    public static final RegistryObject<Item> MINI_UZI = ITEMS.register("mini_uzi", MiniUzi::new);
    public static final RegistryObject<Item> MAC10 = ITEMS.register("mac10", Mac10::new);
    public static final RegistryObject<Item> VECTOR = ITEMS.register("vector", Vector::new);
    public static final RegistryObject<Item> MP5 = ITEMS.register("mp5", Mp5::new);
    public static final RegistryObject<Item> AKM = ITEMS.register("akm", Akm::new);
    public static final RegistryObject<Item> M4A1 = ITEMS.register("m4a1", M4a1::new);
    public static final RegistryObject<Item> HK_416 = ITEMS.register("hk416", Hk416::new);
    public static final RegistryObject<Item> AUG_A3 = ITEMS.register("aug_a3", AugA3::new);
    public static final RegistryObject<Item> FAMAS_F1 = ITEMS.register("famas_f1", FamasF1::new);
    public static final RegistryObject<Item> SCAR_H = ITEMS.register("scar_h", ScarH::new);
    public static final RegistryObject<Item> M700 = ITEMS.register("m700", M700::new);
    public static final RegistryObject<Item> AWP = ITEMS.register("awp", Awp::new);
    public static final RegistryObject<Item> M82A1 = ITEMS.register("m82a1", M82A1::new);
    public static final RegistryObject<Item> M870 = ITEMS.register("m870", M870::new);
    public static final RegistryObject<Item> BERETTA_686 = ITEMS.register("beretta_686", Beretta686::new);
    public static final RegistryObject<Item> XM1014 = ITEMS.register("xm1014", Xm1014::new);
    public static final RegistryObject<Item> MINI_M249 = ITEMS.register("mini_m249", MiniM249::new);
    public static final RegistryObject<Item> M60 = ITEMS.register("m60", M60::new);
    public static final RegistryObject<Item> MG3 = ITEMS.register("mg3", MG3::new);

    /**
     * Ammo providers are also built by no-argument constructors, one per ammo family.
     */
    public static final RegistryObject<Item> PISTOL_AMMO_PROVIDER = ITEMS.register("pistol_ammo_provider", PistolAmmoProvider::new);
    public static final RegistryObject<Item> ASSAULT_RIFLE_AMMO_PROVIDER = ITEMS.register("assault_rifle_ammo_provider", AssaultRifleAmmoProvider::new);
    public static final RegistryObject<Item> RIFLE_AMMO_PROVIDER = ITEMS.register("rifle_ammo_provider", RifleAmmoProvider::new);
    public static final RegistryObject<Item> SHOTGUN_AMMO_PROVIDER = ITEMS.register("shotgun_ammo_provider", ShotgunAmmoProvider::new);
    public static final RegistryObject<Item> SNIPER_AMMO_PROVIDER = ITEMS.register("sniper_ammo_provider", SniperAmmoProvider::new);
    public static final RegistryObject<Item> BIG_CALIBER_AMMO_PROVIDER = ITEMS.register("big_caliber_ammo_provider", BigCaliberAmmoProvider::new);

    // attachments: registry paths are the ids in Commons' slot sets
    // magazines: rounds added to the magazine
    public static final RegistryObject<Item> AR_EXPANSION_MAG = ITEMS.register("assault_expansion_mag", () -> new GenericMag(attachmentProperties(), 10));
    public static final RegistryObject<Item> RIFLE_EXP_MAG = ITEMS.register("rifle_exp_mag", () -> new GenericMag(attachmentProperties(), 5));
    public static final RegistryObject<Item> SMG_EXPANSION_MAG = ITEMS.register("smg_expansion_mag", () -> new GenericMag(attachmentProperties(), 10));
    public static final RegistryObject<Item> SHOTGUN_LONG_MAG = ITEMS.register("shotgun_long_mag", () -> new GenericMag(attachmentProperties(), 3));
    public static final RegistryObject<Item> PISTOL_EXP_MAG = ITEMS.register("pistol_exp_mag", () -> new GenericMag(attachmentProperties(), 6));
    /**
     * A grip-typed entry with both recoil rates at 0.85; the triangle grip has a milder 0.9 recoil
     * rate plus an ads_speed_rate above 1.
     */
    public static final RegistryObject<Item> GRIP = ITEMS.register("grip", () -> new GenericAttachment(attachmentProperties(), "grip", Map.of("recoil_up_rate", 0.85f, "recoil_random_rate", 0.85f)));
    public static final RegistryObject<Item> TRIANGLE_GRIP = ITEMS.register("triangle_grip", () -> new GenericAttachment(attachmentProperties(), "grip", Map.of("recoil_up_rate", 0.9f, "ads_speed_rate", 1.1f)));
    /**
     * Laser sights are also typed grip but carry spread rates instead of recoil rates.
     */
    public static final RegistryObject<Item> LASER_SIGHT = ITEMS.register("laser_sight", () -> new GenericAttachment(attachmentProperties(), "grip", Map.of("min_spread_rate", 0.8f, "max_spread_rate", 0.9f)));
    public static final RegistryObject<Item> LIGHT_LASER_SIGHT = ITEMS.register("light_laser_sight", () -> new GenericAttachment(attachmentProperties(), "grip", Map.of("min_spread_rate", 0.9f)));
    // sights: magnification
    public static final RegistryObject<Item> RED_DOT = ITEMS.register("red_dot", () -> new GenericScope(attachmentProperties(), 1.0f, Map.of()));
    public static final RegistryObject<Item> HOLOGRAPHIC = ITEMS.register("holographic", () -> new GenericScope(attachmentProperties(), 1.0f, Map.of()));
    /**
     * Higher magnification comes with a lower ads_speed_rate, from 0.95 at 2x down to 0.75 at 8x.
     */
    public static final RegistryObject<Item> FAST_SCOPE = ITEMS.register("fast_scope", () -> new GenericScope(attachmentProperties(), 2.0f, Map.of("ads_speed_rate", 0.95f)));
    public static final RegistryObject<Item> SCOPE_X4 = ITEMS.register("scope_x4", () -> new GenericScope(attachmentProperties(), 4.0f, Map.of("ads_speed_rate", 0.85f)));
    public static final RegistryObject<Item> DMR_SCOPE = ITEMS.register("dmr_scope", () -> new GenericScope(attachmentProperties(), 6.0f, Map.of("ads_speed_rate", 0.8f)));
    public static final RegistryObject<Item> SNIPER_SCOPE = ITEMS.register("sniper_scope", () -> new GenericScope(attachmentProperties(), 8.0f, Map.of("ads_speed_rate", 0.75f)));
    /**
     * GenericMuzzle takes a muzzle kind and rates; the suppressed kind comes with
     * fire_sound_vol_rate 0.4, or 0.5 on the shotgun version.
     */
    public static final RegistryObject<Item> SUPPRESSOR = ITEMS.register("suppressor", () -> new GenericMuzzle(attachmentProperties(), "suppressed", Map.of("fire_sound_vol_rate", 0.4f)));
    public static final RegistryObject<Item> SNIPER_SUPPRESSOR = ITEMS.register("sniper_suppressor", () -> new GenericMuzzle(attachmentProperties(), "suppressed", Map.of("fire_sound_vol_rate", 0.4f)));
    public static final RegistryObject<Item> SHOT_GUN_SUPPRESSOR = ITEMS.register("shotgun_suppressor", () -> new GenericMuzzle(attachmentProperties(), "suppressed", Map.of("fire_sound_vol_rate", 0.5f)));
    /**
     * Compensators use the normal kind with only a recoil_up_rate of 0.8.
     */
    public static final RegistryObject<Item> COMPENSATOR = ITEMS.register("compensator", () -> new GenericMuzzle(attachmentProperties(), "normal", Map.of("recoil_up_rate", 0.8f)));
    public static final RegistryObject<Item> RIFLE_COMPENSATOR = ITEMS.register("rifle_compensator", () -> new GenericMuzzle(attachmentProperties(), "normal", Map.of("recoil_up_rate", 0.8f)));
    /**
     * The AR and AK stocks share the stock type and an identical rate set.
     */
    public static final RegistryObject<Item> AR_TACTICAL_STOCK = ITEMS.register("ar_tactical_stock", () -> new GenericAttachment(attachmentProperties(), "stock", Map.of("recoil_up_rate", 0.85f, "recoil_random_rate", 0.9f)));
    public static final RegistryObject<Item> AK_TACTICAL_STOCK = ITEMS.register("ak_tactical_stock", () -> new GenericAttachment(attachmentProperties(), "stock", Map.of("recoil_up_rate", 0.85f, "recoil_random_rate", 0.9f)));
    // railed handguards unlock the grip slots of their key
    public static final RegistryObject<Item> AR_RAILED_HANDGUARD = ITEMS.register("ar_railed_handguard", () -> new GenericKeyAttachment(attachmentProperties(), "handguard", "ar_grip", Map.of()));
    public static final RegistryObject<Item> SMG_RAILED_HANDGUARD = ITEMS.register("smg_railed_handguard", () -> new GenericKeyAttachment(attachmentProperties(), "handguard", "smg_grip", Map.of()));
    public static final RegistryObject<Item> AK_RAILED_HANDGUARD = ITEMS.register("ak_railed_handguard", () -> new GenericKeyAttachment(attachmentProperties(), "handguard", "ak_grip", Map.of()));
    /**
     * Rail panels are grip-typed with no rates.
     */
    public static final RegistryObject<Item> KAC_RAIL_PANEL = ITEMS.register("kac_rail_panel", () -> new GenericAttachment(attachmentProperties(), "grip", Map.of()));
    public static final RegistryObject<Item> KAC_RAIL_PANEL_SHORT = ITEMS.register("kac_rail_panel_short", () -> new GenericAttachment(attachmentProperties(), "grip", Map.of()));
    /**
     * The gas block has its own gas_block type and a single recoil_random_rate of 0.95.
     */
    public static final RegistryObject<Item> AR_GAS_BLOCK = ITEMS.register("ar_gas_block", () -> new GenericAttachment(attachmentProperties(), "gas_block", Map.of("recoil_random_rate", 0.95f)));
    /**
     * The sight bracket uses sight_bracket as both its type and its key.
     */
    public static final RegistryObject<Item> SIGHT_BRACKET = ITEMS.register("sight_bracket", () -> new GenericKeyAttachment(attachmentProperties(), "sight_bracket", "sight_bracket", Map.of()));

    /**
     * Block items fetch their block from ModBlocks inside the supplier, so the block must already
     * be registered when items are built.
     */
    public static final RegistryObject<Item> VENDING_MACHINE = ITEMS.register("vending_machine", () -> new BlockItem(ModBlocks.VENDING_MACHINE.get(), new Item.Properties()));
    public static final RegistryObject<Item> TUNGSTEN_ORE = ITEMS.register("tungsten_ore", () -> new BlockItem(ModBlocks.TUNGSTEN_ORE.get(), new Item.Properties()));
    /**
     * Plain crafting materials with default properties and no subclass.
     */
    public static final RegistryObject<Item> STEEL_INGOT = ITEMS.register("steel_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ALUMINUM_INGOT = ITEMS.register("aluminum_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CHROMIUM_INGOT = ITEMS.register("chromium_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PLUMBUM_INGOT = ITEMS.register("plumbum_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TITANIUM_INGOT = ITEMS.register("titanium_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TUNGSTEN_INGOT = ITEMS.register("tungsten_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PLASTIC = ITEMS.register("plastic", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SULPHUR = ITEMS.register("sulphur", () -> new Item(new Item.Properties()));
    /**
     * Cash has no import, so it resolves from this package.
     */
    public static final RegistryObject<Item> CASH = ITEMS.register("cash", Cash::new);

    /**
     * Returns a new Properties object on every call, each given m_41487_(1).
     */
    private static Item.Properties attachmentProperties() {
        return new Item.Properties().m_41487_(1);
    }
}
