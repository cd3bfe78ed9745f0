/*
 * Holds the client's shared weapon state and the entry points that packet handlers and lifecycle
 * events call into. Two ClientWeaponStatus objects, one per hand, and static fields such as
 * bulletSpread, zoom and headshotFeedBackDelay are read and written by the tick handlers, the gun
 * items and rendering. The sync methods copy tag data into gun properties, vending machine product
 * lists and player capabilities. clientSetup registers screens, the projectile renderer, a blank
 * renderer for every gun item and the attachment models by item id. The nested ForgeEvents handler
 * updates aiming history, the first-person flag, the head-shot timer and scope mouse sensitivity
 * each tick, and ModEvents registers the hit particle.
 */
package sheridan.gunscraft;

import com.mojang.blaze3d.pipeline.RenderTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SmokeParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.animation.keyFrame.FrameAnimation;
import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.container.ModMenuTypes;
import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.entities.EntityRegister;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler;
import sheridan.gunscraft.items.attachments.util.newSys.impl.GenericScope;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.items.guns.utils.HandActionHandler;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.IGunModelRenderer;
import sheridan.gunscraft.model.attachments.grips.ModelKacRailPanel;
import sheridan.gunscraft.model.attachments.grips.ModelKacRailPanelShort;
import sheridan.gunscraft.model.attachments.grips.ModelLaserSightLight;
import sheridan.gunscraft.model.attachments.grips.ModelTriangleGrip;
import sheridan.gunscraft.model.attachments.handguards.ModelAKRailedHandguard;
import sheridan.gunscraft.model.attachments.handguards.arRailedHandguard.ModelARRailedHandguard;
import sheridan.gunscraft.model.attachments.mags.arExpMag.ModelAssaultExpansionMag;
import sheridan.gunscraft.model.attachments.mags.pistolExpMag.ModelPistolExpMag;
import sheridan.gunscraft.model.attachments.mags.smgExpMag.ModelSmgExpMag;
import sheridan.gunscraft.model.attachments.muzzles.compensator.ModelCompensator;
import sheridan.gunscraft.model.attachments.muzzles.shotgun_suppressor.ModelShotGunSuppressor;
import sheridan.gunscraft.model.attachments.muzzles.sniper_suppressor.ModelSniperSuppressor;
import sheridan.gunscraft.model.attachments.others.ModelARGasBlock;
import sheridan.gunscraft.model.attachments.others.ModelSightBracket;
import sheridan.gunscraft.model.attachments.stocks.ModelAKTacticalStock;
import sheridan.gunscraft.particle.ModParticles;
import sheridan.gunscraft.screen.NewAttachmentScreen;
import sheridan.gunscraft.screen.VendingMachineScreen;

@OnlyIn(Dist.CLIENT)
public class Clients {
    /**
     * One status per hand; both are final and are emptied by reset() in afterPlayerReborn rather
     * than replaced, so other classes can keep the references.
     */
    public static final ClientWeaponStatus mainHandStatus = new ClientWeaponStatus();
    public static final ClientWeaponStatus offHandStatus = new ClientWeaponStatus();

    /**
     * Raised by GenericGun.preShoot within the gun's min and max spread, lowered each tick by
     * ClientEvents.updateAimingAndSpread, and zeroed on respawn.
     */
    public static float bulletSpread = 0f;
    // ticks the head-shot mark still shows (20 on a head shot)
    public static int headshotFeedBackDelay = 0;
    public static boolean firstPersonHandRendered = false;
    /**
     * Set every START tick in ForgeEvents.onClientTick: true only when the camera check passes and
     * either hand holds a gun.
     */
    public static boolean isInFirstPersonGunView = false;
    // the First-person Model mod draws the hands itself: gun HUD / FOV changes stay off
    public static final AtomicBoolean findFirstPersonMod = new AtomicBoolean(false);
    /**
     * Captured inside the work clientSetup enqueues, not during the event itself.
     */
    public static RenderTarget prevTarget;
    public static float zoom = 1f;
    public static float zoomX = 0f;
    public static float zoomY = 0f;
    public static float cameraRecoilShakeAnimationScale = 1f;
    /**
     * The scope whose sensitivity handling was last applied; comparing it each tick lets
     * restoreMouseSensitivity run once, when the sight changes or goes away.
     */
    private static GenericScope lastScope;
    /**
     * Written each tick by ClientEvents.updateHandStatus; stays -1 until the first tick with a
     * player.
     */
    public static int clientPlayerId = -1;
    public static int armPose = 0;
    public static float debugX = 0f;
    public static float debugY = 0f;
    public static float debugZ = 0f;
    // -1: nothing new since the last deal
    public static int vendingMachineAssetChange = -1;

    // the guns' own model art is not in the mod
    public static final IGunModelRenderer BLANK_GUN_MODEL = context -> {};
    /**
     * Filled in clientSetup with BLANK_GUN_MODEL for every IGenericGun item, so after setup every
     * gun item has an entry.
     */
    public static final Map<Item, IGunModelRenderer> gunModelMap = new HashMap<>();
    /**
     * Keyed by full item id strings such as "gunscraft:compensator"; filled once by
     * registerAttachmentModels.
     */
    public static final Map<String, IAttachmentModel> attachmentModelMap = new HashMap<>();

    /**
     * The off-hand flag is only set when the one-hand rules in ClientEvents.updateHandStatus allow
     * it, so a lone two-handed off-hand gun does not count.
     */
    public static boolean holdingGun() {
        return mainHandStatus.holdingGun.get() || offHandStatus.holdingGun.get();
    }

    /**
     * Returns a new list on each call: a GenericGun gives one point at frame 0 with its
     * normalReloadSound, whatever isFullReload says; any other item gives an empty list.
     */
    public static List<FrameAnimation.SoundPoint> getClientReloadSoundList(Item item, boolean isFullReload) {
        List<FrameAnimation.SoundPoint> soundPoints = new ArrayList<>();
        if (item instanceof GenericGun gun) {
            soundPoints.add(new FrameAnimation.SoundPoint(0, gun.normalReloadSound));
        }
        return soundPoints;
    }

    /**
     * Looks the entity up by id in the client level; ids not found, non-players and players
     * without the capability are left as they are.
     */
    public static void updateClientPlayerStatus(int id, long lastShootRight, long lastShootLeft, long lastChamber, boolean aiming, boolean reloading) {
        Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(id);
        if (entity instanceof Player player) {
            player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent(status -> {
                status.lastShootRight = lastShootRight;
                status.lastShootLeft = lastShootLeft;
                status.lastChamber = lastChamber;
                status.aiming = aiming;
                status.reloading = reloading;
            });
        }
    }

    /**
     * Each key is a path in the "gunscraft" namespace; keys naming no GenericGun are skipped, and
     * a matching gun gets a fresh GunProperties object instead of having its old one edited.
     */
    public static void syncGunProperties(CompoundTag tag) {
        for (String key : tag.m_128431_()) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("gunscraft", key));
            if (item instanceof GenericGun gun) {
                GunProperties properties = new GunProperties();
                properties.readFromNBT(tag.m_128469_(key));
                gun.properties = properties;
            }
        }
    }

    public static void syncVendingMachineProducts(CompoundTag tag) {
        for (String category : tag.m_128431_()) {
            // One list per category, created on first use and cleared before refilling, so
            // repeated syncs do not pile up entries; categories missing from the tag keep their
            // old lists.
            List<VendingMachine.Product> products = VendingMachine.products.computeIfAbsent(category, key -> new ArrayList<>());
            products.clear();
            // the screen shows Cash first, as the economy tab's display-only entry
            if ("economy".equals(category)) {
                // Added before the synced entries, so Cash always sits at index 0 of the economy
                // list.
                products.add(new VendingMachine.Product(ModItems.CASH.get(), -1));
            }
            // 10: compound tag type
            ListTag list = tag.m_128437_(category, 10);
            for (Tag element : list) {
                CompoundTag entry = (CompoundTag) element;
                // Here "id" is a full namespaced id, unlike the gun keys above, which get the
                // gunscraft namespace added.
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.m_128461_("id")));
                products.add(new VendingMachine.Product(item, entry.m_128451_("price")));
            }
        }
    }

    public static void setVendingMachineAssetChange(int asset) {
        vendingMachineAssetChange = asset;
    }

    /**
     * Index 0 is up, 1 down, 2 south, 3 north, 4 west, and any other value east. Each particle
     * starts at pos and moves along that face's normal at 0.05 to 0.1, with up to ±0.025 of random
     * drift on every axis.
     */
    public static void playBulletHitParticle(BlockPos blockPos, Vec3 pos, int directionIndex, int force) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        Direction direction = switch (directionIndex) {
            case 0 -> Direction.UP;
            case 1 -> Direction.DOWN;
            case 2 -> Direction.SOUTH;
            case 3 -> Direction.NORTH;
            case 4 -> Direction.WEST;
            default -> Direction.EAST;
        };
        // Integer division with a floor of one: force 23 gives 4 particles, force 3 gives 1.
        int count = Math.max(1, force / 5);
        for (int i = 0; i < count; i++) {
            double speed = 0.05 + Math.random() * 0.05;
            double vx = direction.m_122429_() * speed + (Math.random() - 0.5) * 0.05;
            double vy = direction.m_122430_() * speed + (Math.random() - 0.5) * 0.05;
            double vz = direction.m_122431_() * speed + (Math.random() - 0.5) * 0.05;
            level.m_7106_((SimpleParticleType) ModParticles.SMALL_BULLET_HIT.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, vx, vy, vz);
        }
    }

    /**
     * Clears both hands' reload tasks, pending hand actions, hand status, spread, head-shot timer,
     * shake scale and the translator, so no weapon state from before the respawn carries over.
     */
    public static void afterPlayerReborn() {
        ReloadingHandler.INSTANCE.taskMain = null;
        ReloadingHandler.INSTANCE.taskOff = null;
        HandActionHandler.INSTANCE.clear();
        mainHandStatus.reset();
        offHandStatus.reset();
        bulletSpread = 0f;
        headshotFeedBackDelay = 0;
        cameraRecoilShakeAnimationScale = 1f;
        ClientGlobalWeaponTranslator.INSTANCE.clear();
    }

    /**
     * Screen, renderer and render-target work goes through enqueueWork, which Forge runs later on
     * the main thread; the gun map, attachment models and mod check run at once.
     */
    public static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.VENDING_MACHINE_MENU.get(), VendingMachineScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.ATTACHMENT_MENU.get(), NewAttachmentScreen::new);
            // the projectile has no model art: it is not drawn
            EntityRenderers.m_174036_(EntityRegister.GENERIC_PROJECTILE.get(), NoopRenderer::new);
            prevTarget = Minecraft.m_91087_().m_91385_();
        });
        // put overwrites, so running setup again just reassigns the same blank renderer.
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item instanceof IGenericGun) {
                gunModelMap.put(item, BLANK_GUN_MODEL);
            }
        }
        registerAttachmentModels();
        findFirstPersonMod.set(ModList.get().isLoaded("firstpersonmod"));
    }

    /**
     * For example "muzzle/compensator" becomes
     * gunscraft:textures/attachments/muzzle/compensator.png.
     */
    private static ResourceLocation texture(String path) {
        return new ResourceLocation("gunscraft", "textures/attachments/" + path + ".png");
    }

    /**
     * Some models take a texture list and some take no arguments; three lists are wrapped in
     * ArrayList and so can be changed, while the List.of ones cannot.
     */
    private static void registerAttachmentModels() {
        attachmentModelMap.put("gunscraft:compensator", new ModelCompensator<>(List.of(texture("muzzle/compensator"))));
        attachmentModelMap.put("gunscraft:sniper_suppressor", new ModelSniperSuppressor<>(List.of(texture("muzzle/sniper_suppressor"))));
        attachmentModelMap.put("gunscraft:shotgun_suppressor", new ModelShotGunSuppressor<>(List.of(texture("muzzle/shotgun_suppressor"))));
        // This model is built from its own baked layer and two textures, in the order AR then AK.
        attachmentModelMap.put("gunscraft:assault_expansion_mag", new ModelAssaultExpansionMag<>(ModelAssaultExpansionMag.createBodyLayer().bakeRoot(),
                new ArrayList<>(List.of(texture("mag/assault_expansion_mag/mag_ar"), texture("mag/assault_expansion_mag/mag_ak")))));
        attachmentModelMap.put("gunscraft:smg_expansion_mag", new ModelSmgExpMag(new ArrayList<>(List.of(texture("mag/smg_exp_mag/mp5_exp_mag")))));
        attachmentModelMap.put("gunscraft:pistol_exp_mag", new ModelPistolExpMag<>(new ArrayList<>(List.of(texture("mag/pistol_exp_mag/pistol_exp_mag")))));
        attachmentModelMap.put("gunscraft:triangle_grip", new ModelTriangleGrip<>(List.of(texture("grip/triangle_grip/triangle_grip"))));
        attachmentModelMap.put("gunscraft:light_laser_sight", new ModelLaserSightLight<>(List.of(texture("grip/light_laser_sight/light_laser_sight"))));
        attachmentModelMap.put("gunscraft:kac_rail_panel", new ModelKacRailPanel<>(List.of(texture("grip/kac_rail_panel/kac_rail_panel"))));
        attachmentModelMap.put("gunscraft:kac_rail_panel_short", new ModelKacRailPanelShort<>());
        attachmentModelMap.put("gunscraft:ar_gas_block", new ModelARGasBlock<>());
        attachmentModelMap.put("gunscraft:ar_railed_handguard", new ModelARRailedHandguard());
        attachmentModelMap.put("gunscraft:ak_railed_handguard", new ModelAKRailedHandguard<>());
        attachmentModelMap.put("gunscraft:sight_bracket", new ModelSightBracket<>());
        attachmentModelMap.put("gunscraft:ak_tactical_stock", new ModelAKTacticalStock<>());
    }

    @Mod.EventBusSubscriber(modid = "gunscraft", value = Dist.CLIENT)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Only the START phase counts; with no player or a paused game nothing changes, so the
            // head-shot timer and scope state stay as they are.
            if (event.phase != TickEvent.Phase.START) {
                return;
            }
            Minecraft minecraft = Minecraft.m_91087_();
            LocalPlayer player = minecraft.f_91074_;
            if (player == null || minecraft.m_91104_()) {
                return;
            }
            // Keeps last tick's progress before ClientEvents.updateAimingAndSpread moves
            // aimingProgress in the END phase.
            mainHandStatus.prevAimingProgress = mainHandStatus.aimingProgress;
            offHandStatus.prevAimingProgress = offHandStatus.aimingProgress;
            isInFirstPersonGunView = minecraft.f_91066_.m_92176_().m_90612_() && holdingGun();
            // Counts down to 0; a head shot's 20 clears after 20 unpaused ticks.
            if (headshotFeedBackDelay > 0) {
                headshotFeedBackDelay--;
            }
            // Only the main-hand sight is checked, and any sight that is not a GenericScope counts
            // as none.
            GenericScope scope = AttachmentsHandler.INSTANCE.getSight(player.m_21205_()) instanceof GenericScope sight ? sight : null;
            // the scope that lowered the sensitivity gives it back once the player no longer aims through it
            if (lastScope != null && lastScope != scope) {
                lastScope.restoreMouseSensitivity();
            }
            lastScope = scope;
            // Called on every tick while the scope stays in the main hand, not only when it first
            // appears.
            if (scope != null) {
                scope.handleMouseSensitivity();
            }
        }
    }

    @Mod.EventBusSubscriber(modid = "gunscraft", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
            // The bullet-hit particle is drawn with the vanilla smoke particle provider.
            event.registerSpriteSet(ModParticles.SMALL_BULLET_HIT.get(), SmokeParticle.Provider::new);
        }
    }
}
