/*
 * Runs the shared setup step of the mod, wiring gun items to their ammo providers, their
 * ProjectileData, their attachment slot maps and the vending machine price lists. commonSetUp runs
 * four registration passes in a fixed sequence: ammo selectors, projectile data, vending products,
 * then attachment generators. No state is kept here. Each pass reads items through ModItems get()
 * and either calls setters on the returned gun objects or appends to the static
 * VendingMachine.products lists. An uncaught exception in an early pass, such as a failed cast,
 * ends commonSetUp and skips every later pass.
 */
package sheridan.gunscraft;

import java.util.List;
import java.util.Set;

import net.minecraft.world.item.Items;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.ammos.IGenericAmmo;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler.AttachmentsMapBuilder;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsMapGenerator;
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
import sheridan.gunscraft.items.guns.utils.ProjectileData;

/**
 * Holds no fields except INSTANCE, so all effects of its methods land on the gun items and on
 * VendingMachine.products rather than on this object.
 */
public class Commons {

    /**
     * Shared instance through which the non-static setup methods are reached. Since Commons has no
     * other state, any instance behaves the same.
     */
    public static Commons INSTANCE = new Commons();

    /**
     * Handler for the common setup event. The event object itself is never read; it only triggers
     * the four passes below in order.
     */
    public void commonSetUp(FMLCommonSetupEvent event) {
        // Private, so this pass runs only through commonSetUp, while the other three passes are
        // public and can also be invoked on their own.
        registerAmmoSelector();
        registerProjectileData();

        // The only pass guarded by try blocks. A failure inside it is swallowed per category and
        // does not stop the attachment pass that follows.
        registerVendingMachineProducts();

        // Runs last, after ammo and projectile data are set. Any exception here, for example a
        // ClassCastException from a gun cast, propagates out of commonSetUp.
        registerAttachmentGenerator();
    }

    /**
     * Rebuilds the four price lists under the keys "weapons", "ammo", "attachments" and "economy".
     * It empties every existing list first, then fills each category in its own try block. Each
     * List.of is fully built before addAll runs, so a category is all or nothing: a null item from
     * get() makes List.of throw, nothing is added for that category, and the next category still
     * runs. A key missing from the map makes get return null, so addAll throws and that category
     * is silently left out.
     */
    public void registerVendingMachineProducts() {
        // Clearing first keeps repeated calls from stacking duplicates. After two calls "weapons"
        // still holds 21 products, not 42. Only lists already in the map are cleared; keys are
        // neither added nor removed here, so the four category lists must already exist in
        // VendingMachine.products.
        VendingMachine.products.values().forEach(List::clear); // also called by the data provider: fill once
        try {
            // The second Product argument is the price paid for the item. The weapons list covers
            // the same 21 guns that receive ammo selectors and projectile data below, ranging from
            // 500 for PISTOL_9_MM up to 6500 for M82A1.
            List<VendingMachine.Product> products = VendingMachine.products.get("weapons");
            products.addAll(List.of(
                    new VendingMachine.Product(ModItems.PISTOL_9_MM.get(), 500),
                    new VendingMachine.Product(ModItems.M1911.get(), 600),
                    new VendingMachine.Product(ModItems.MINI_UZI.get(), 1400),
                    new VendingMachine.Product(ModItems.MAC10.get(), 1200),
                    new VendingMachine.Product(ModItems.VECTOR.get(), 1800),
                    new VendingMachine.Product(ModItems.MP5.get(), 1500),
                    new VendingMachine.Product(ModItems.AKM.get(), 2700),
                    new VendingMachine.Product(ModItems.M4A1.get(), 2900),
                    new VendingMachine.Product(ModItems.HK_416.get(), 2500),
                    new VendingMachine.Product(ModItems.AUG_A3.get(), 3300),
                    new VendingMachine.Product(ModItems.FAMAS_F1.get(), 3000),
                    new VendingMachine.Product(ModItems.SCAR_H.get(), 5000),
                    new VendingMachine.Product(ModItems.M700.get(), 2600),
                    new VendingMachine.Product(ModItems.AWP.get(), 4950),
                    new VendingMachine.Product(ModItems.M82A1.get(), 6500),
                    new VendingMachine.Product(ModItems.M870.get(), 1300),
                    new VendingMachine.Product(ModItems.BERETTA_686.get(), 1100),
                    new VendingMachine.Product(ModItems.XM1014.get(), 2000),
                    new VendingMachine.Product(ModItems.MINI_M249.get(), 4000),
                    new VendingMachine.Product(ModItems.M60.get(), 4800),
                    new VendingMachine.Product(ModItems.MG3.get(), 6000)

            ));
        } catch (Exception e) {}

        try {
            // Six ammo provider items, the same six objects handed out as ammo selectors in
            // registerAmmoSelector, priced from 220 for pistol ammo up to 750 for big caliber
            // ammo.
            List<VendingMachine.Product> products = VendingMachine.products.get("ammo");
            products.addAll(List.of(
                    new VendingMachine.Product(ModItems.PISTOL_AMMO_PROVIDER.get(), 220),
                    new VendingMachine.Product(ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get(), 400),
                    new VendingMachine.Product(ModItems.RIFLE_AMMO_PROVIDER.get(), 450),
                    new VendingMachine.Product(ModItems.SHOTGUN_AMMO_PROVIDER.get(), 300),
                    new VendingMachine.Product(ModItems.SNIPER_AMMO_PROVIDER.get(), 600),
                    new VendingMachine.Product(ModItems.BIG_CALIBER_AMMO_PROVIDER.get(), 750)
            ));
        } catch (Exception e) {}

        try {
            // Sells the attachment items whose registry ids appear in the slot sets below, for
            // example SUPPRESSOR here and "gunscraft:suppressor" in the muzzle slots. Renaming an
            // item on one side without the other leaves a sold attachment that fits no slot, since
            // the slots match by id string.
            List<VendingMachine.Product> products = VendingMachine.products.get("attachments");
            products.addAll(List.of(
                    new VendingMachine.Product(ModItems.AR_EXPANSION_MAG.get(),150),
                    new VendingMachine.Product(ModItems.RIFLE_EXP_MAG.get(),100),
                    new VendingMachine.Product(ModItems.SMG_EXPANSION_MAG.get(),130),
                    new VendingMachine.Product(ModItems.SHOTGUN_LONG_MAG.get(),75),
                    new VendingMachine.Product(ModItems.PISTOL_EXP_MAG.get(),50),
                    new VendingMachine.Product(ModItems.GRIP.get(),70),
                    new VendingMachine.Product(ModItems.TRIANGLE_GRIP.get(),70),
                    new VendingMachine.Product(ModItems.LASER_SIGHT.get(),100),
                    new VendingMachine.Product(ModItems.LIGHT_LASER_SIGHT.get(),100),
                    new VendingMachine.Product(ModItems.RED_DOT.get(),200),
                    new VendingMachine.Product(ModItems.HOLOGRAPHIC.get(),270),
                    new VendingMachine.Product(ModItems.SUPPRESSOR.get(),300),
                    new VendingMachine.Product(ModItems.SNIPER_SUPPRESSOR.get(),400),
                    new VendingMachine.Product(ModItems.SHOT_GUN_SUPPRESSOR.get(),200),
                    new VendingMachine.Product(ModItems.COMPENSATOR.get(),200),
                    new VendingMachine.Product(ModItems.RIFLE_COMPENSATOR.get(),250),
                    new VendingMachine.Product(ModItems.FAST_SCOPE.get(),220),
                    new VendingMachine.Product(ModItems.SCOPE_X4.get(),300),
                    new VendingMachine.Product(ModItems.DMR_SCOPE.get(),340),
                    new VendingMachine.Product(ModItems.SNIPER_SCOPE.get(),400),
                    new VendingMachine.Product(ModItems.AR_TACTICAL_STOCK.get(),200),
                    new VendingMachine.Product(ModItems.AK_TACTICAL_STOCK.get(),280),
                    new VendingMachine.Product(ModItems.AR_RAILED_HANDGUARD.get(),200),
                    new VendingMachine.Product(ModItems.SMG_RAILED_HANDGUARD.get(),150),
                    new VendingMachine.Product(ModItems.AK_RAILED_HANDGUARD.get(),320),
                    new VendingMachine.Product(ModItems.KAC_RAIL_PANEL.get(),10),
                    new VendingMachine.Product(ModItems.KAC_RAIL_PANEL_SHORT.get(),10),

                    new VendingMachine.Product(ModItems.AR_GAS_BLOCK.get(),20),

                    new VendingMachine.Product(ModItems.SIGHT_BRACKET.get(),100)

            ));
        } catch (Exception e) {}

        try {
            // Mixes the mod's CASH item, listed with a price of -1, with three vanilla Items
            // entries priced 50, 100 and 200. The Items constants are referenced directly, not
            // through ModItems get().
            List<VendingMachine.Product> products = VendingMachine.products.get("economy");
            products.addAll(List.of(
                    new VendingMachine.Product(ModItems.CASH.get(), -1),
                    new VendingMachine.Product(Items.f_42417_, 50),
                    new VendingMachine.Product(Items.f_42616_, 100),
                    new VendingMachine.Product(Items.f_42415_, 200)
            ));
        } catch (Exception e) {}
    }

    /**
     * Gives each of the 21 guns its own new ProjectileData built from six positional numbers,
     * whose meaning is defined by the ProjectileData constructor. Five of the arguments are
     * floats, so swapping two of them still compiles while silently changing behaviour. Each get()
     * result is cast to its concrete gun class, and a mismatch throws ClassCastException uncaught.
     * The three shotgun-class items M870, Beretta686 and Xm1014 are the only ones with 2 as the
     * third value and 5 as the last.
     */
    public void registerProjectileData() {
        ((Pistol_9mm) ModItems.PISTOL_9_MM.get()).setProjectileData(new ProjectileData(7.0f,   4.0f,   3,  3.5f, 3.5f, 15));
        ((Mp5) ModItems.MP5.get()).setProjectileData(new ProjectileData(7.0f,   5.0f,   3,  4.0f, 3.75f, 15));
        ((Mac10) ModItems.MAC10.get()).setProjectileData(new ProjectileData(9.0f,   5.0f,   3,  4.0f, 2.8f, 15));
        ((M4a1) ModItems.M4A1.get()).setProjectileData(new ProjectileData(10.5f, 7.0f,   1,  6.0f, 9.5f, 20));
        ((AugA3) ModItems.AUG_A3.get()).setProjectileData(new ProjectileData(10.0f, 7.0f,   1,  5.5f, 9.0f, 20));
        ((FamasF1) ModItems.FAMAS_F1.get()).setProjectileData(new ProjectileData(10.0f, 7.0f,   1,  6.0f, 9.0f, 20));
        ((Akm) ModItems.AKM.get()).setProjectileData(new ProjectileData(14.0f, 8.5f,  1,  5.5f, 7.2f, 20));
        ((MiniM249) ModItems.MINI_M249.get()).setProjectileData(new ProjectileData(9.5f, 7.0f, 1, 5.5f, 9.0f, 20));
        ((MG3) ModItems.MG3.get()).setProjectileData(new ProjectileData(17.0f, 9.0f, 1, 7.5f, 8.2f, 20));
        ((M870) ModItems.M870.get()).setProjectileData(new ProjectileData(5.5f, 3.0f, 2, 3.0f, 3.2f, 5));
        ((M700) ModItems.M700.get()).setProjectileData(new ProjectileData(22f,  12f,   1,  15.0f, 10.0f, 20));
        ((ScarH) ModItems.SCAR_H.get()).setProjectileData(new ProjectileData(19f,  12.0f, 1, 10.0f, 8.5f, 20));
        ((M1911) ModItems.M1911.get()).setProjectileData(new ProjectileData(9.0f,  5.0f, 3, 3.8f, 2.8f, 15));
        ((Hk416) ModItems.HK_416.get()).setProjectileData(new ProjectileData(10.5f,  7.5f, 1, 6.0f, 9.5f, 20));
        ((MiniUzi) ModItems.MINI_UZI.get()).setProjectileData(new ProjectileData(7.0f,  5.0f, 3, 3.5f, 3.6f, 15));
        ((Awp) ModItems.AWP.get()).setProjectileData(new ProjectileData(35f,  17f, 1, 18.0f, 12.0f, 20));
        ((M60) ModItems.M60.get()).setProjectileData(new ProjectileData(17.5f,  10f, 1, 8.0f, 8.4f, 20));
        ((Beretta686) ModItems.BERETTA_686.get()).setProjectileData(new ProjectileData(5.5f,  3.5f, 2, 3.5f, 3.5f, 5));
        ((M82A1) ModItems.M82A1.get()).setProjectileData(new ProjectileData(100.0f,  50.0f, 1, 25f, 9.5f, 20));
        ((Xm1014) ModItems.XM1014.get()).setProjectileData(new ProjectileData(5.0f,  3.0f, 2, 3.5f, 3.7f, 5));
        ((Vector) ModItems.VECTOR.get()).setProjectileData(new ProjectileData(9.0f, 5.0f, 3, 4.0f, 2.85f, 15));

    }

    /**
     * Points each gun at the provider item it draws ammo from, cast to IGenericAmmo. Six providers
     * serve 21 guns. The pistol provider covers Pistol_9mm, Mp5, Mac10, Vector, M1911 and MiniUzi,
     * and the assault rifle provider covers M4a1, AugA3, FamasF1, MiniM249, Akm and Hk416. The
     * rifle provider covers MG3, M60, M700 and ScarH, the shotgun provider covers M870, Beretta686
     * and Xm1014, and Awp and M82A1 each have their own. Several guns receive whatever object the
     * same provider get() returns.
     */
    private void registerAmmoSelector() {
        ((Pistol_9mm) ModItems.PISTOL_9_MM.get()).setAmmoSelector((IGenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get());
        ((Mp5) ModItems.MP5.get()).setAmmoSelector((IGenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get());
        ((Mac10) ModItems.MAC10.get()).setAmmoSelector((IGenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get());
        ((Vector) ModItems.VECTOR.get()).setAmmoSelector((IGenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get());

        ((M4a1) ModItems.M4A1.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((AugA3) ModItems.AUG_A3.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((FamasF1) ModItems.FAMAS_F1.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((MiniM249) ModItems.MINI_M249.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((Akm) ModItems.AKM.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());

        ((MG3) ModItems.MG3.get()).setAmmoSelector((IGenericAmmo) ModItems.RIFLE_AMMO_PROVIDER.get());
        ((M60) ModItems.M60.get()).setAmmoSelector((IGenericAmmo) ModItems.RIFLE_AMMO_PROVIDER.get());
        ((M700) ModItems.M700.get()).setAmmoSelector((IGenericAmmo) ModItems.RIFLE_AMMO_PROVIDER.get());
        ((Awp) ModItems.AWP.get()).setAmmoSelector((IGenericAmmo) ModItems.SNIPER_AMMO_PROVIDER.get());
        ((M82A1) ModItems.M82A1.get()).setAmmoSelector((IGenericAmmo) ModItems.BIG_CALIBER_AMMO_PROVIDER.get());

        ((M870) ModItems.M870.get()).setAmmoSelector((IGenericAmmo) ModItems.SHOTGUN_AMMO_PROVIDER.get());
        ((Beretta686) ModItems.BERETTA_686.get()).setAmmoSelector((IGenericAmmo) ModItems.SHOTGUN_AMMO_PROVIDER.get());
        ((Xm1014) ModItems.XM1014.get()).setAmmoSelector((IGenericAmmo) ModItems.SHOTGUN_AMMO_PROVIDER.get());


        ((ScarH) ModItems.SCAR_H.get()).setAmmoSelector((IGenericAmmo) ModItems.RIFLE_AMMO_PROVIDER.get());
        ((M1911) ModItems.M1911.get()).setAmmoSelector((IGenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get());
        ((Hk416) ModItems.HK_416.get()).setAmmoSelector((IGenericAmmo) ModItems.ASSAULT_RIFLE_AMMO_PROVIDER.get());
        ((MiniUzi) ModItems.MINI_UZI.get()).setAmmoSelector((IGenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get());
    }

    /**
     * Calls one builder per gun, 21 in total, each handing its gun a fresh
     * AttachmentsMapGenerator. Every slot lists the item ids it accepts in a Set.of. Set.of throws
     * IllegalArgumentException on a repeated id, so a duplicated entry in any set aborts setup at
     * this point instead of being merged.
     */
    public void registerAttachmentGenerator() {
        registerAttachmentGeneratorM4a1();
        registerAttachmentGeneratorPistol9mm();
        registerAttachmentGeneratorMp5();
        registerAttachmentGeneratorMac10();
        registerAttachmentGeneratorAugA3();
        registerAttachmentGeneratorFamasF1();
        registerAttachmentGeneratorMiniM249();
        registerAttachmentGeneratorMg3();
        registerAttachmentGeneratorM60();
        registerAttachmentGeneratorM700();
        registerAttachmentGeneratorAwp();
        registerAttachmentGeneratorM82A1();
        registerAttachmentGeneratorM870();
        // Beretta686 is still registered, but with an empty builder, so it gets a generator with
        // no slots instead of none at all.
        registerAttachmentGeneratorBeretta686();
        registerAttachmentGeneratorXM1014();
        registerAttachmentGeneratorScarH();
        registerAttachmentGeneratorM1911();
        registerAttachmentGeneratorHK416();
        registerAttachmentGeneratorMiniUzi();
        registerAttachmentGeneratorAkm();
        registerAttachmentGeneratorVector();
    }

    /**
     * Mixes builder helpers (muzzle, sight, mag) with explicit Slot constructors for the three
     * grip slots, which take a name, a type "grip", a string, a flag and the accepted ids. The
     * left and right grips mirror each other: x is -8 and 8, z rotation is -90 and 90, and y 4.2
     * and z -76 match. The lower grip sits unrotated at y -3. Only the lower grip accepts
     * "gunscraft:grip"; the side grips take laser sights only.
     */
    private void registerAttachmentGeneratorVector() {
        ((Vector) ModItems.VECTOR.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:suppressor", "gunscraft:compensator")).pos(0f, 5.6f, -102.3f))
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic")).pos(0f, 24f, -17.3f))
                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:smg_expansion_mag")).pos(0f, -32.0557f, -41.6117f))
                .addSlot(new AttachmentsHandler.Slot("lower_grip", "grip", "", true, Set.of("gunscraft:grip", "gunscraft:laser_sight", "gunscraft:light_laser_sight")).pos(0f, -3f, -76f))
                .addSlot(new AttachmentsHandler.Slot("left_grip", "grip", "", true, Set.of("gunscraft:laser_sight", "gunscraft:light_laser_sight")).pos(-8f, 4.2f, -76f).rot(0f, 0f, -90f))
                .addSlot(new AttachmentsHandler.Slot("right_grip", "grip", "", true, Set.of("gunscraft:laser_sight", "gunscraft:light_laser_sight")).pos(8f, 4.2f, -76f).rot(0f, 0f, 90f))
        ));
    }

    /**
     * Two dependent structures are built here. The handguard slot owns four grip slots added with
     * addChild and marked fromParent(), each passing "ak_grip" and false where top-level slots
     * pass "" and true. The sight slot passes "sight_bracket", the name of the slot added just
     * before it, again with false. Renaming the bracket slot without updating that string breaks
     * the link. The side children mirror at x -8.6 and 8.6 with z rotation -90 and 90. The upper
     * child turns 180 and accepts only the short rail panel among the panels.
     */
    private void registerAttachmentGeneratorAkm() {
        ((Akm) ModItems.AKM.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:suppressor", "gunscraft:compensator")).pos(0f, 10.0f, -191f))
                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:assault_expansion_mag")).pos(0f, 1.4f, -46.9689f))
                .addSlot(AttachmentsMapBuilder.handguard("", true, Set.of("gunscraft:ak_railed_handguard")).pos(0f, 12f, -97.3f)
                        .addChild(new AttachmentsHandler.Slot("lower_grip", "grip", "ak_grip", false,
                                Set.of("gunscraft:light_laser_sight", "gunscraft:laser_sight", "gunscraft:grip", "gunscraft:kac_rail_panel", "gunscraft:kac_rail_panel_short")).pos(0f, -11.1f, -2.7f).fromParent())
                        .addChild(new AttachmentsHandler.Slot("left_grip", "grip", "ak_grip", false,
                                Set.of("gunscraft:light_laser_sight", "gunscraft:laser_sight")).pos(-8.6f, 4.2284f, -11.5f).rot(0f, 0f, -90f).fromParent())
                        .addChild(new AttachmentsHandler.Slot("right_grip", "grip", "ak_grip", false,
                                Set.of("gunscraft:light_laser_sight", "gunscraft:laser_sight")).pos(8.6f, 4.2284f, -11.5f).rot(0f, 0f, 90f).fromParent())
                        .addChild(new AttachmentsHandler.Slot("upper_grip", "grip", "ak_grip", false, Set.of("gunscraft:light_laser_sight", "gunscraft:laser_sight", "gunscraft:kac_rail_panel_short")).pos(0f, 13.8284f, -7.4f).rot(0f, 0f, 180f).fromParent()))
                .addSlot(new AttachmentsHandler.Slot("sight_bracket", "sight_bracket", "", true, Set.of("gunscraft:sight_bracket")).pos(-6f, 6.5f, -15.6f))
                .addSlot(AttachmentsMapBuilder.sight("sight_bracket", false, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic")).pos(0.1f, 28.5f, -18f))
                .addSlot(AttachmentsMapBuilder.stock("", true, Set.of("gunscraft:ak_tactical_stock")).pos(0f, 2.1f, 21.8f))
        ));
    }

    /**
     * Two top-level slots only: a suppressor-only muzzle and an SMG expansion mag.
     */
    private void registerAttachmentGeneratorMiniUzi() {
        ((MiniUzi) ModItems.MINI_UZI.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:suppressor")).pos(0f, 8.2f, -61.4f))
                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:smg_expansion_mag")).pos(0f, 19.8f, -3.1f))
        ));
    }

    /**
     * Grip slots here are top-level rather than children of a handguard. Some y values are written
     * as sums and evaluate at compile time: the stock at 16 + 5.0 gives 21, and the sight at 21.5
     * + 5.0 gives 26.5. The side grips mirror at x -9.0622 and 9.0622, and the upper grip is
     * rotated 180 and accepts only the light laser sight.
     */
    private void registerAttachmentGeneratorHK416() {
        ((Hk416) ModItems.HK_416.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.stock("", true, Set.of("gunscraft:ar_tactical_stock")).pos(0f, 16f+5.0f, 22f))
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:suppressor", "gunscraft:compensator")).pos(0f, 14.5f, -175.9f))
                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:assault_expansion_mag")).pos(0f, -9.2592f, -47.9f))
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic")).pos(0f, 21.5f+5.0f, -20f))
                .addSlot(new AttachmentsHandler.Slot("lower_grip", "grip", "", true, Set.of("gunscraft:grip", "gunscraft:triangle_grip", "gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel", "gunscraft:kac_rail_panel_short")).pos(0f, 3.6408f, -89.5f))
                .addSlot(new AttachmentsHandler.Slot("left_grip", "grip", "", true, Set.of("gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel", "gunscraft:kac_rail_panel_short")).pos(-9.0622f, 14.0f, -90.5f).rot(0f, 0f, -90f))
                .addSlot(new AttachmentsHandler.Slot("right_grip", "grip", "", true, Set.of("gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel", "gunscraft:kac_rail_panel_short")).pos(9.0622f, 14.0f, -90.5f).rot(0f, 0f, 90f))
                .addSlot(new AttachmentsHandler.Slot("upper_grip", "grip", "", true, Set.of("gunscraft:light_laser_sight")).pos(0f, 26.4408f, -90f).rot(0f, 0f, 180f))

        ));
    }

    /**
     * Pistol layout with a suppressor muzzle and a pistol expansion mag. Unlike Pistol_9mm, it has
     * no sight or grip slot.
     */
    private void registerAttachmentGeneratorM1911() {
        ((M1911) ModItems.M1911.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:suppressor")).pos(0f, 9.8f, -54f))
                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:pistol_exp_mag")).pos(0f, -27.3f, -0.9f))
        ));
    }

    /**
     * The sight slot is scaled uniformly by 1.05 and is one of the few sight sets that also admit
     * the DMR and sniper scopes. The muzzle accepts only the sniper suppressor and rifle
     * compensator. The mag y is -6 + 13, so 7. The upper grip at y 29.7284 is rotated 180 and
     * takes only laser sights.
     */
    private void registerAttachmentGeneratorScarH() {
        ((ScarH) ModItems.SCAR_H.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic", "gunscraft:dmr_scope", "gunscraft:sniper_scope")).pos(0f, 29.8f, -1f).scale(1.05f, 1.05f, 1.05f))
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:sniper_suppressor", "gunscraft:rifle_compensator")).pos(0f, 14.1f, -213f))
                .addSlot(new AttachmentsHandler.Slot("left_grip", "grip", "", true, Set.of("gunscraft:kac_rail_panel", "gunscraft:kac_rail_panel_short", "gunscraft:laser_sight", "gunscraft:light_laser_sight")).pos(-9.2f, 12.5284f, -129f).rot(0f,0f,-90f))
                .addSlot(new AttachmentsHandler.Slot("right_grip", "grip", "", true, Set.of("gunscraft:kac_rail_panel", "gunscraft:kac_rail_panel_short", "gunscraft:laser_sight", "gunscraft:light_laser_sight")).pos(9.2f, 12.5284f, -129f).rot(0f,0f,90f))
                .addSlot(new AttachmentsHandler.Slot("lower_grip", "grip", "", true, Set.of("gunscraft:kac_rail_panel", "gunscraft:kac_rail_panel_short", "gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:grip", "gunscraft:triangle_grip")).pos(0f, 4.1284f, -101f))
                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:rifle_exp_mag")).pos(0f, -6f+13f, -41f))
                .addSlot(new AttachmentsHandler.Slot("upper_grip", "grip", "", true, Set.of("gunscraft:laser_sight", "gunscraft:light_laser_sight")).pos(0f,29.7284f,-129f).rot(0f,0f,180f))
        ));
    }

    /**
     * Sight and shotgun-suppressor muzzle only; the shotgun long mag is offered to M870 but not
     * here.
     */
    private void registerAttachmentGeneratorXM1014() {
        ((Xm1014) ModItems.XM1014.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic")).pos(0f, 18.1f, -31f))
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:shotgun_suppressor")).pos(0f, 10.7f, -206f))
        ));
    }

    /**
     * An empty builder yields a generator with no slots, so nothing can be attached to this gun.
     */
    private void registerAttachmentGeneratorBeretta686() {
        ((Beretta686) ModItems.BERETTA_686.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()));
    }

    /**
     * Two slots: the shotgun long mag at z -42 and the shotgun suppressor at z -207.
     */
    private void registerAttachmentGeneratorM870() {
        ((M870) ModItems.M870.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:shotgun_long_mag")).pos(0f, 0.2f, -42f))
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:shotgun_suppressor")).pos(0f, 10.3f, -207f))
        ));
    }

    /**
     * No muzzle slot. The sight is scaled by 0.937 on all three axes and accepts the full set of
     * six optics, including the sniper scope.
     */
    private void registerAttachmentGeneratorM82A1() {
        ((M82A1) ModItems.M82A1.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic", "gunscraft:dmr_scope", "gunscraft:sniper_scope")).pos(0f, 19.8f, -25f).scale(0.937f, 0.937f, 0.937f))

                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:rifle_exp_mag")).pos(0f, 1.7f, -41.5f))
        ));
    }

    /**
     * Both the sight (1.15) and the muzzle (1.2) carry uniform scales. The muzzle has the most
     * negative z in this file, -296.
     */
    private void registerAttachmentGeneratorAwp() {
        ((Awp) ModItems.AWP.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic", "gunscraft:dmr_scope", "gunscraft:sniper_scope")).pos(0f, 19.6f, -18f).scale(1.15f, 1.15f, 1.15f))
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:sniper_suppressor")).pos(0f, 12f, -296f).scale(1.2f, 1.2f, 1.2f))

                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:rifle_exp_mag")).pos(0f, -1f, -24f))
        ));
    }

    /**
     * The mag y is passed as the int 0, which Java widens to 0.0f for the float parameter, so it
     * behaves exactly like 0f.
     */
    private void registerAttachmentGeneratorM700() {
        ((M700) ModItems.M700.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic", "gunscraft:dmr_scope", "gunscraft:sniper_scope")).pos(0f, 14.1f, -19.5f))
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:sniper_suppressor")).pos(0f, 8f, -229f))

                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:rifle_exp_mag")).pos(0f, 0, -26f))
        ));
    }

    /**
     * The sight z is 19, positive, whereas most sight slots in this file use a negative z.
     */
    private void registerAttachmentGeneratorM60() {
        ((M60) ModItems.M60.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic")).pos(0f, 29.6f, 19f))
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:sniper_suppressor", "gunscraft:rifle_compensator")).pos(0f, 11.0f, -214f))
        ));
    }

    /**
     * MG3 gets only a sight slot; no muzzle, mag or grip can be fitted.
     */
    private void registerAttachmentGeneratorMg3() {
        ((MG3) ModItems.MG3.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic")).pos(0f, 31.4f, -8f))
        ));
    }

    /**
     * Grip slots are top-level. The sides mirror at x -13 and 13 with z rotation -90 and 90. Among
     * rail panels only the short one is accepted, and only the lower grip takes "gunscraft:grip".
     */
    private void registerAttachmentGeneratorMiniM249() {
        ((MiniM249) ModItems.MINI_M249.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:suppressor", "gunscraft:compensator")).pos(0f, 19.5f, -165f))
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic")).pos(0f, 33.1f, -13f))
                .addSlot(new AttachmentsHandler.Slot("lower_grip", "grip", "", true, Set.of("gunscraft:grip", "gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel_short")).pos(0f, -5.3f, -86f))
                .addSlot(new AttachmentsHandler.Slot("left_grip", "grip", "", true, Set.of("gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel_short")).pos(-13f, 6.7f, -86f).rot(0f, 0f, -90f))
                .addSlot(new AttachmentsHandler.Slot("right_grip", "grip", "", true, Set.of("gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel_short")).pos(13f, 6.7f, -86f).rot(0f, 0f, 90f))

        ));
    }

    /**
     * The muzzle y is -6 + 13, so 7. The mag sits at a positive z of 65.4, behind the sight at
     * -5.9.
     */
    private void registerAttachmentGeneratorFamasF1() {
        ((FamasF1) ModItems.FAMAS_F1.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:suppressor", "gunscraft:compensator")).pos(0f, -6f+13f, -125.6f))
                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:assault_expansion_mag")).pos(0f, -17f, 65.4f))
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic")).pos(0f, 40.8f, -5.9f))
        ));
    }

    /**
     * As on FamasF1, the mag z is positive (28.9) while the sight z is negative (-9.8).
     */
    private void registerAttachmentGeneratorAugA3() {
        ((AugA3) ModItems.AUG_A3.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:suppressor", "gunscraft:compensator")).pos(0f, 11.1f, -107.8f))
                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:assault_expansion_mag")).pos(0f, 2.8f, 28.9f))
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic")).pos(0f, 21.9f, -9.8f))
        ));
    }

    /**
     * A single suppressor-only muzzle slot; Mac10 has no mag, sight or grip slots.
     */
    private void registerAttachmentGeneratorMac10() {
        ((Mac10) ModItems.MAC10.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:suppressor")).pos(0f, 8.6f, -59f))
        ));
    }

    /**
     * The sight y is 24 + 5.0, so 29, and the handguard y is 21 - 5.0, so 16. The handguard holds
     * three grip children marked fromParent() with "smg_grip" and false. They sit 6.5 from its
     * origin: lower at y -6.5, left at x -6.5 turned -90, right at x 6.5 turned 90. None of them
     * accepts the triangle grip.
     */
    private void registerAttachmentGeneratorMp5() {
        ((Mp5) ModItems.MP5.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:suppressor", "gunscraft:compensator")).pos(0f, 15.3f, -103f))
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:scope_x4", "gunscraft:fast_scope", "gunscraft:holographic")).pos(0f, 24f+5.0f, -10.8f))
                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:smg_expansion_mag")).pos(0f, 8.8447f, -34f))

                .addSlot(AttachmentsMapBuilder.handguard("", true, Set.of("gunscraft:smg_railed_handguard")).pos(0f, 21f-5.0f, -65f)
                        .addChild(new AttachmentsHandler.Slot("lower_grip", "grip", "smg_grip", false,
                                Set.of("gunscraft:grip", "gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel_short")).pos(0f, -6.5f, 0f).fromParent())
                        .addChild(new AttachmentsHandler.Slot("left_grip", "grip", "smg_grip", false,
                                Set.of("gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel_short")).pos(-6.5f, 0f, 0f).rot(0f, 0f, -90f).fromParent())
                        .addChild(new AttachmentsHandler.Slot("right_grip", "grip", "smg_grip", false,
                                Set.of("gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel_short")).pos(6.5f, 0f, 0f).rot(0f, 0f, 90f).fromParent()))
        ));
    }

    /**
     * The sight y is -6 + 17, so 11, and the lower grip y is -6 + 6, so 0. The sight takes only
     * the red dot and the grip takes only the laser sight.
     */
    private void registerAttachmentGeneratorPistol9mm() {
        ((Pistol_9mm) ModItems.PISTOL_9_MM.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:suppressor")).pos(0f, 7.8f, -42f))
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot")).pos(0f, -6f+17f, -1f))
                .addSlot(new AttachmentsHandler.Slot("lower_grip","grip","",true,Set.of("gunscraft:laser_sight")).pos(0f,-6f+6f,-32.8f))
                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:pistol_exp_mag")).pos(0f, -23.9344f, -1.6321f))
        ));
    }

    /**
     * The muzzle y is -6 + 13.5, so 7.5, matching the handguard y. The gas block y is -6 + 19.5,
     * so 13.5, and its x and z are int literals widened to float. The handguard children sit 10 or
     * 11 from its origin: lower at y -11, upper at y 11 turned 180, and sides at x -10 and 10
     * turned -90 and 90. All four are marked fromParent() with "ar_grip" and false.
     */
    private void registerAttachmentGeneratorM4a1() {
        ((M4a1) ModItems.M4A1.get()).setAttachmentsMapGenerator(new AttachmentsMapGenerator(new AttachmentsMapBuilder()
                .addSlot(AttachmentsMapBuilder.muzzle("", true, Set.of("gunscraft:compensator", "gunscraft:suppressor")).pos(0f, -6f+13.5f, -168.9f))
                .addSlot(new AttachmentsHandler.Slot("gas_block","gas_block","", true,Set.of("gunscraft:ar_gas_block")).pos(0,-6f+19.5f,-116))

                .addSlot(AttachmentsMapBuilder.mag("", true, Set.of("gunscraft:assault_expansion_mag")).pos(0f, -15.2592f, -37.9f))

                .addSlot(AttachmentsMapBuilder.handguard("", true, Set.of("gunscraft:ar_railed_handguard")).pos(0f, -6f + 13.5f, -77f)
                        .addChild(new AttachmentsHandler.Slot("lower_grip", "grip", "ar_grip", false,
                                Set.of("gunscraft:grip", "gunscraft:triangle_grip", "gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel", "gunscraft:kac_rail_panel_short")).pos(0f, -11f, 0f).fromParent())
                        .addChild(new AttachmentsHandler.Slot("left_grip", "grip", "ar_grip", false,
                                Set.of("gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel", "gunscraft:kac_rail_panel_short")).pos(-10f, 0f, 0f).rot(0f, 0f, -90f).fromParent())
                        .addChild(new AttachmentsHandler.Slot("right_grip", "grip", "ar_grip", false,
                                Set.of("gunscraft:laser_sight", "gunscraft:light_laser_sight", "gunscraft:kac_rail_panel", "gunscraft:kac_rail_panel_short")).pos(10f, 0f, 0f).rot(0f, 0f, 90f).fromParent())
                        .addChild(new AttachmentsHandler.Slot("upper_grip", "grip", "ar_grip", false, Set.of("gunscraft:kac_rail_panel", "gunscraft:light_laser_sight")).pos(0f, 11f, 0f).rot(0f, 0f, 180f).fromParent())
                        )
                .addSlot(AttachmentsMapBuilder.sight("", true, Set.of("gunscraft:red_dot", "gunscraft:fast_scope", "gunscraft:scope_x4", "gunscraft:holographic")).pos(0f, 18.2f, -4.3f))

                .addSlot(AttachmentsMapBuilder.stock("", true, Set.of("gunscraft:ar_tactical_stock")).pos(0f,13.9f,31.7f))
        ));
    }
}
