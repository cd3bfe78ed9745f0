// Stand-in for Forge's net.minecraftforge.fml.ModLoader (host stub: only what gunscraft calls).
package net.minecraftforge.fml;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.profiling.InactiveProfiler;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.ResourceScanner;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for Forge's mod loader plus the single-player launch: loads one mod as FML does (the CLIENT dist), starts
 * the integrated server with its client, logs the player in and runs game ticks.
 */
public final class ModLoader {
    private static ModLoader loaded;

    private final Class<?> modClass;
    private final String modId;
    private final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
    private Object mod;
    private MinecraftServer server;
    private ClientLevel clientLevel;
    private ServerPlayer localServerPlayer;
    private final Map<ServerPlayer, Set<Entity>> tracked = new IdentityHashMap<>();
    // per server menu (the inventory menu and the open one), its stacks as last sent to the client (vanilla's remoteSlots)
    private final Map<AbstractContainerMenu, List<ItemStack>> remoteSlots = new IdentityHashMap<>();

    private ModLoader(Class<?> modClass) {
        this.modClass = modClass;
        this.modId = modClass.getAnnotation(Mod.class).value();
    }

    /**
     * Once per JVM (later calls return the same loader): vanilla bootstrap, the mod's constructor, its
     * {@code @Mod.EventBusSubscriber} classes for Dist.CLIENT on their bus, then on the mod bus RegisterCapabilitiesEvent,
     * RegisterEvent per registry (blocks, items, then by name), ModConfigEvent.Loading per config, FMLCommonSetupEvent,
     * FMLClientSetupEvent, RegisterKeyMappingsEvent, RegisterParticleProvidersEvent.
     */
    public static synchronized ModLoader load(Class<?> modClass) {
        // One mod class per JVM: Forge's loader loads every mod it finds, while here a second mod
        // class is refused.
        if (loaded != null) {
            if (loaded.modClass != modClass) {
                throw new IllegalStateException("Another mod is loaded already: " + loaded.modClass.getName());
            }
            return loaded;
        }
        ModLoader loader = new ModLoader(modClass);
        loaded = loader;
        ModList.get().add(loader.modId);
        for (String name : List.of("net.minecraftforge.registries.ForgeRegistries", "net.minecraft.world.level.block.Blocks",
                "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType")) {
            try {
                Class.forName(name, true, ModLoader.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            loader.mod = modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to construct mod " + loader.modId, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to construct mod " + loader.modId, e);
        }
        loader.injectSubscribers();
        IEventBus bus = loader.modEventBus;
        bus.post(new RegisterCapabilitiesEvent());
        List<ForgeRegistry<?>> registries = new ArrayList<>(RegistryManager.ACTIVE.getRegistries());
        registries.removeIf(r -> r.getRegistryKey().equals(Registries.f_268580_));
        registries.sort(Comparator.comparingInt((ForgeRegistry<?> r) -> r == ForgeRegistries.BLOCKS ? 0 : r == ForgeRegistries.ITEMS ? 1 : 2)
                .thenComparing(r -> r.getRegistryKey().m_135782_().toString()));
        for (ForgeRegistry<?> registry : registries) {
            bus.post(new RegisterEvent(registry.getRegistryKey(), registry));
        }
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            bus.post(new ModConfigEvent.Loading(config));
        }
        // InterModEnqueueEvent, InterModProcessEvent and FMLLoadCompleteEvent, which Forge posts
        // after the sided setup, are never posted here.
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
        bus.post(new RegisterKeyMappingsEvent());
        bus.post(new RegisterParticleProvidersEvent());
        return loader;
    }

    // scans the mod's code source (folder or jar) for @Mod.EventBusSubscriber classes
    private void injectSubscribers() {
        URL location = modClass.getProtectionDomain().getCodeSource().getLocation();
        URL root;
        try {
            root = location.toString().endsWith(".jar") ? new URL("jar:" + location + "!/") : location;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String file : ResourceScanner.files(root)) {
            if (!file.endsWith(".class") || file.endsWith("module-info.class") || file.endsWith("package-info.class")) {
                continue;
            }
            Class<?> clazz;
            try {
                clazz = Class.forName(file.substring(0, file.length() - ".class".length()).replace('/', '.'), false, modClass.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            Mod.EventBusSubscriber sub = clazz.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)) && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                sub.bus().bus().get().register(clazz);
            }
        }
    }

    public Object getMod() {
        return mod;
    }

    public String getModId() {
        return modId;
    }

    public ClientLevel getClientLevel() {
        return clientLevel;
    }

    /**
     * Starts the server (a running one is stopped first): damage types and AddReloadListenerEvent's listeners
     * (prepare, apply) over data/** of the classpath, then of each data-pack folder (later wins); ServerStartedEvent.
     * The client gets a new ClientLevel.
     */
    public MinecraftServer startServer(Path... dataPackDirs) {
        if (server != null) {
            stopServer();
        }
        server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        clientLevel = new ClientLevel();
        Minecraft.m_91087_().f_91073_ = clientLevel;
        server.m_129783_().soundsToClients = sound -> {
            if (localServerPlayer != null && sound.except() != localServerPlayer) {
                clientLevel.playedSounds.add(sound);
            }
        };
        MultiPackResourceManager resources = new MultiPackResourceManager("data", modClass.getClassLoader(), List.of(dataPackDirs));
        ForgeRegistry<DamageType> damageTypes = RegistryManager.ACTIVE.getRegistry(Registries.f_268580_);
        damageTypes.clear();
        for (Map.Entry<ResourceLocation, Resource> e : resources.m_214159_("damage_type", rl -> rl.m_135815_().endsWith(".json")).entrySet()) {
            String path = e.getKey().m_135815_();
            try (Reader reader = e.getValue().m_215508_()) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                // Vanilla's codec requires scaling and exhaustion; here missing ones default to
                // "never" and 0, and effects and death_message_type are not read.
                damageTypes.register(new ResourceLocation(e.getKey().m_135827_(), path.substring("damage_type/".length(), path.length() - ".json".length())),
                        new DamageType(json.get("message_id").getAsString(), json.has("scaling") ? json.get("scaling").getAsString() : "never",
                                json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0.0F));
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        for (PreparableReloadListener listener : event.getListeners()) {
            // Each listener runs prepare and apply to completion on this thread before the next
            // starts; vanilla starts every listener's prepare before any apply.
            listener.m_5540_(CompletableFuture::completedFuture, resources, InactiveProfiler.f_18554_, InactiveProfiler.f_18554_, Runnable::run, Runnable::run).join();
        }
        // Forge also posts ServerAboutToStartEvent and ServerStartingEvent before this; only
        // ServerStartedEvent is posted here.
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }

    /** ServerStoppedEvent; the players and the client level are dropped. */
    public void stopServer() {
        MinecraftServer stopped = server;
        server = null;
        localServerPlayer = null;
        tracked.clear();
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = null;
        mc.f_91073_ = null;
        clientLevel = null;
        // Forge posts ServerStoppingEvent before this; here only ServerStoppedEvent is posted.
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(stopped));
        ServerLifecycleHooks.setCurrentServer(null);
    }

    /**
     * A ServerPlayer and its LocalPlayer (same id and UUID, Minecraft.f_91074_); as Forge orders it:
     * OnDatapackSyncEvent(player), entity tracking, PlayerLoggedInEvent.
     */
    public ServerPlayer login(String name) {
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, name);
        server.m_6846_().addPlayer(player);
        level.m_7967_(player);
        Minecraft mc = Minecraft.m_91087_();
        // joining a world leaves no screen open (vanilla closes the level-loading screen)
        mc.m_91152_(null);
        addLocalPlayer(mc, player);
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.m_6846_(), player));
        updateTracking();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private void addLocalPlayer(Minecraft mc, ServerPlayer player) {
        LocalPlayer localPlayer = new LocalPlayer(clientLevel, player.m_6302_());
        localPlayer.m_20234_(player.m_19879_());
        localPlayer.m_20084_(player.m_20148_());
        localPlayer.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
        clientLevel.m_7967_(localPlayer);
        mc.f_91074_ = localPlayer;
        mc.m_91118_(localPlayer);
        localServerPlayer = player;
    }

    // vanilla's ChunkMap (everything in range): each player starts tracking each other entity once
    private void updateTracking() {
        ServerLevel level = server.m_129783_();
        // Removed entities are just forgotten; unlike Forge, no PlayerEvent.StopTracking is posted
        // for them.
        tracked.keySet().removeIf(Entity::m_213877_);
        for (ServerPlayer player : level.m_6907_()) {
            Set<Entity> seen = tracked.computeIfAbsent(player, p -> Collections.newSetFromMap(new IdentityHashMap<>()));
            seen.removeIf(Entity::m_213877_);
            for (Entity entity : level.allEntities()) {
                if (entity != player && seen.add(entity)) {
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity));
                }
            }
        }
    }

    /**
     * One game tick: client tasks and client tick (Minecraft.m_91398_); to the server: the selected hotbar slot,
     * MultiPlayerGameMode's queued actions, channel packets; ServerTickEvent START, server entities, tracking,
     * ServerTickEvent END; to the client: channel packets, opened menus, then what changed on the server (inventory and
     * open-menu stacks, a closed menu, blocks, non-player entities: created from their type, kept at the server's place).
     */
    public void tick() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer localPlayer = mc.f_91074_;
        mc.m_18699_();
        mc.m_91398_();
        if (server == null) {
            return;
        }
        if (localServerPlayer != null) {
            localServerPlayer.m_150109_().f_35977_ = localPlayer.m_150109_().f_35977_;
            MultiPlayerGameMode.takeQueued().forEach(action -> action.accept(localServerPlayer));
            SimpleChannel.takeQueued(NetworkDirection.PLAY_TO_SERVER).forEach(packet -> packet.deliver(localServerPlayer));
            // then the client's turn (vanilla's move-player packet, sent at the end of the client's tick)
            localServerPlayer.m_146922_(localPlayer.m_146908_());
            localServerPlayer.m_146926_(localPlayer.m_146909_());
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        server.m_129783_().tickEntities();
        updateTracking();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        for (SimpleChannel.QueuedPacket packet : SimpleChannel.takeQueued(NetworkDirection.PLAY_TO_CLIENT)) {
            // Packets for any other player are taken off the queue and dropped, since only the
            // local player has a client.
            if (packet.player() == localServerPlayer) {
                packet.deliver(null);
            }
        }
        for (NetworkHooks.OpenContainer open : NetworkHooks.takeQueued()) {
            if (open.player() == localServerPlayer) {
                openOnClient(mc, localPlayer, open);
            }
        }
        if (localServerPlayer != null) {
            syncClient(mc, localPlayer);
        }
    }

    public void tick(int n) {
        for (int i = 0; i < n; ++i) {
            tick();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void openOnClient(Minecraft mc, LocalPlayer localPlayer, NetworkHooks.OpenContainer open) {
        MenuScreens.getScreenFactory((MenuType) open.type(), mc, open.windowId(), open.title()).ifPresent(factory -> {
            Inventory inventory = localPlayer.m_150109_();
            AbstractContainerMenu menu = open.type().create(open.windowId(), inventory, new FriendlyByteBuf(open.extraData()));
            Screen screen = ((MenuScreens.ScreenConstructor) factory).m_96214_(menu, inventory, open.title());
            localPlayer.f_36096_ = ((MenuAccess<?>) screen).m_6262_();
            mc.m_91152_(screen);
        });
    }

    private void syncClient(Minecraft mc, LocalPlayer localPlayer) {
        AbstractContainerMenu serverMenu = localServerPlayer.f_36096_;
        AbstractContainerMenu clientMenu = localPlayer.f_36096_;
        remoteSlots.keySet().removeIf(menu -> menu != serverMenu && menu != localServerPlayer.f_36095_);
        syncMenu(localServerPlayer.f_36095_, localPlayer.f_36095_);
        if (serverMenu == localServerPlayer.f_36095_ && clientMenu != localPlayer.f_36095_) {
            localPlayer.f_36096_ = localPlayer.f_36095_;
            mc.m_91152_(null);
        } else if (serverMenu != localServerPlayer.f_36095_ && clientMenu.f_38840_ == serverMenu.f_38840_
                && clientMenu.f_38839_.size() == serverMenu.f_38839_.size()) {
            syncMenu(serverMenu, clientMenu);
        }
        ServerLevel level = server.m_129783_();
        for (Map.Entry<BlockPos, BlockState> e : level.allBlocks().entrySet()) {
            if (clientLevel.m_8055_(e.getKey()) != e.getValue()) {
                clientLevel.m_7731_(e.getKey(), e.getValue(), 3);
            }
        }
        for (BlockPos pos : new ArrayList<>(clientLevel.allBlocks().keySet())) {
            if (level.m_8055_(pos).m_60795_()) {
                clientLevel.m_7731_(pos, level.m_8055_(pos), 3);
            }
        }
        for (Entity entity : level.allEntities()) {
            if (entity instanceof ServerPlayer) {
                continue;
            }
            Entity copy = clientLevel.m_6815_(entity.m_19879_());
            if (copy == null) {
                copy = entity.m_6095_().m_20615_(clientLevel);
                copy.m_20234_(entity.m_19879_());
                copy.m_20084_(entity.m_20148_());
                copy.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
                if (entity instanceof ItemEntity item) {
                    ((ItemEntity) copy).m_32045_(item.m_32055_().m_41777_());
                }
                clientLevel.m_7967_(copy);
            } else {
                // Only position, rotation and motion are copied each tick (an item entity's stack
                // once, when its copy is made); vanilla also sends changed synced entity data.
                copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                copy.m_146922_(entity.m_146908_());
                copy.m_146926_(entity.m_146909_());
            }
            copy.m_20256_(entity.m_20184_());
        }
        for (Entity copy : clientLevel.allEntities()) {
            if (!(copy instanceof Player) && level.m_6815_(copy.m_19879_()) == null) {
                copy.m_142687_(Entity.RemovalReason.DISCARDED);
            }
        }
    }

    // vanilla's broadcastChanges: only the stacks that changed on the server since last sent
    private void syncMenu(AbstractContainerMenu serverMenu, AbstractContainerMenu clientMenu) {
        List<ItemStack> remote = remoteSlots.computeIfAbsent(serverMenu, menu -> new ArrayList<>(Collections.nCopies(menu.f_38839_.size(), (ItemStack) null)));
        for (int i = 0; i < remote.size(); ++i) {
            ItemStack stack = serverMenu.f_38839_.get(i).m_7993_();
            if (remote.get(i) == null || !ItemStack.m_41728_(stack, remote.get(i))) {
                remote.set(i, stack.m_41777_());
                clientMenu.f_38839_.get(i).m_5852_(stack.m_41777_());
            }
        }
    }

    /** The local player right-clicks the block's top face: use (m_6227_) on the client now, on the server next tick. */
    public InteractionResult useBlock(BlockPos pos, InteractionHand hand) {
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D), Direction.UP, pos, false);
        BlockState clientState = clientLevel.m_8055_(pos);
        // Only the block's m_6227_ runs, on each side; unlike vanilla with Forge, no
        // PlayerInteractEvent.RightClickBlock is posted and the held item's use is never tried.
        InteractionResult result = clientState.m_60734_().m_6227_(clientState, clientLevel, pos, Minecraft.m_91087_().f_91074_, hand, hit);
        MultiPlayerGameMode.queue(player -> {
            BlockState state = player.m_9236_().m_8055_(pos);
            state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, hand, hit);
        });
        return result;
    }

    /**
     * Vanilla's PlayerList.respawn: a new ServerPlayer (same id, UUID, name; the old inventory if keepEverything)
     * replaces the removed old one, the client gets a new LocalPlayer, then PlayerRespawnEvent.
     */
    public ServerPlayer respawn(boolean keepEverything) {
        ServerPlayer old = localServerPlayer;
        ServerLevel level = server.m_129783_();
        server.m_6846_().removePlayer(old);
        old.m_142687_(Entity.RemovalReason.DISCARDED);
        ServerPlayer player = new ServerPlayer(server, level, old.m_6302_());
        player.m_20234_(old.m_19879_());
        player.m_20084_(old.m_20148_());
        // Only inventory stacks and the selected slot carry over, and no PlayerEvent.Clone is
        // posted; vanilla's restoreFrom with Forge copies more state and fires Clone.
        if (keepEverything) {
            for (int i = 0; i < old.m_150109_().m_6643_(); ++i) {
                player.m_150109_().m_6836_(i, old.m_150109_().m_8020_(i).m_41777_());
            }
            player.m_150109_().f_35977_ = old.m_150109_().f_35977_;
        }
        server.m_6846_().addPlayer(player);
        level.m_7967_(player);
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_.m_142687_(Entity.RemovalReason.DISCARDED);
        addLocalPlayer(mc, player);
        updateTracking();
        syncClient(mc, mc.f_91074_);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** Fires GatherDataEvent (server data) on the mod bus and runs the added providers into {@code output}. */
    public void gatherData(Path output) throws IOException {
        DataGenerator generator = new DataGenerator(output);
        // includeServer is always true and the lookup is an anonymous Provider with no overrides,
        // whereas Forge's lookup holds the registries.
        modEventBus.post(new GatherDataEvent(generator, true, CompletableFuture.completedFuture(new HolderLookup.Provider() {
        })));
        generator.m_123917_();
    }
}
