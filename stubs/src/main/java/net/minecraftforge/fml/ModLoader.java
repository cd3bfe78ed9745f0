// Stand-in for Forge's net.minecraftforge.fml.ModLoader (host stub: only what gunscraft calls).
package net.minecraftforge.fml;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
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
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.Event;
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
import java.util.function.Consumer;

/**
 * Stand-in for Forge's mod loader plus the single-player launch (no Forge counterpart with this API): it loads one
 * mod as FML does, starts the integrated server with its client, logs players in and runs game ticks.
 * The client side is the CLIENT dist (single-player): DistExecutor runs client code, and
 * {@code @Mod.EventBusSubscriber} classes for Dist.CLIENT are registered.
 */
public final class ModLoader {
    /** Client events fired on the mod bus after FMLClientSetupEvent when their classes exist (each needs a no-arg constructor). */
    private static final List<String> CLIENT_MOD_EVENTS = List.of(
            "net.minecraftforge.client.event.RegisterKeyMappingsEvent",
            "net.minecraftforge.client.event.EntityRenderersEvent$RegisterRenderers",
            "net.minecraftforge.client.event.EntityRenderersEvent$RegisterLayerDefinitions",
            "net.minecraftforge.client.event.RegisterParticleProvidersEvent",
            "net.minecraftforge.client.event.RegisterGuiOverlaysEvent");

    private static ModLoader loaded;

    private final Class<?> modClass;
    private final boolean dataRun;
    private boolean setupDone;
    private final String modId;
    private final IEventBus modEventBus;
    private final List<Class<?>> subscribers = new ArrayList<>();
    private Object mod;
    private MinecraftServer server;
    private ClientLevel clientLevel;
    private ServerPlayer localServerPlayer;
    private final Map<ServerPlayer, Set<Entity>> tracked = new IdentityHashMap<>();
    // per open menu, its stacks as last sent to the client (vanilla's remoteSlots): only server-side changes are sent
    private final Map<AbstractContainerMenu, List<ItemStack>> remoteSlots = new IdentityHashMap<>();
    // the local player's inventory as last sent to the client (the inventory menu's remoteSlots in vanilla)
    private ServerPlayer remoteInventoryOwner;
    private List<ItemStack> remoteInventory;

    private ModLoader(Class<?> modClass, boolean dataRun) {
        this.modClass = modClass;
        this.dataRun = dataRun;
        this.modId = modClass.getAnnotation(Mod.class).value();
        this.modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
    }

    /**
     * Loads the mod as FML does: vanilla bootstrap, constructs the mod class (no-arg constructor), registers every
     * {@code @Mod.EventBusSubscriber} class of the mod's code source for Dist.CLIENT on its bus, fires
     * RegisterCapabilitiesEvent, a RegisterEvent per registry (blocks, items, then the others by name),
     * ModConfigEvent.Loading per registered config (values keep their defaults), FMLCommonSetupEvent, FMLClientSetupEvent and the client registration events that exist.
     * A JVM loads a mod once (as in Minecraft): later calls with the same class return the same loader.
     */
    public static synchronized ModLoader load(Class<?> modClass) {
        ModLoader loader = loadCommon(modClass, false);
        if (loader.setupDone) {
            return loader;
        }
        loader.setupDone = true;
        loader.modEventBus.post(new FMLCommonSetupEvent());
        loader.modEventBus.post(new FMLClientSetupEvent());
        for (String name : CLIENT_MOD_EVENTS) {
            loader.postIfPresent(name);
        }
        return loader;
    }

    /**
     * Loads the mod as Forge's data run does (then call {@link #gatherData}): like {@link #load} but without the setup
     * events (no FMLCommonSetupEvent, no client setup). A JVM loads the mod for the game or for a data run, not both.
     */
    public static synchronized ModLoader loadForData(Class<?> modClass) {
        return loadCommon(modClass, true);
    }

    private static ModLoader loadCommon(Class<?> modClass, boolean dataRun) {
        if (loaded != null) {
            if (loaded.modClass != modClass) {
                throw new IllegalStateException("Another mod is loaded already: " + loaded.modClass.getName());
            }
            if (loaded.dataRun != dataRun) {
                throw new IllegalStateException("The mod is loaded for " + (loaded.dataRun ? "a data run" : "the game") + " already");
            }
            return loaded;
        }
        ModLoader loader = new ModLoader(modClass, dataRun);
        loaded = loader;
        ModList.get().add(loader.modId);
        loader.bootstrap();
        loader.construct();
        loader.injectSubscribers();
        loader.modEventBus.post(new RegisterCapabilitiesEvent());
        loader.fireRegisterEvents();
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            loader.modEventBus.post(new ModConfigEvent.Loading(config));
        }
        return loader;
    }

    private void bootstrap() {
        for (String name : List.of("net.minecraftforge.registries.ForgeRegistries", "net.minecraft.world.level.block.Blocks",
                "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType")) {
            try {
                Class.forName(name, true, ModLoader.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void construct() {
        try {
            mod = modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to construct mod " + modId, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to construct mod " + modId, e);
        }
    }

    private void injectSubscribers() {
        URL location = modClass.getProtectionDomain().getCodeSource().getLocation();
        URL root;
        try {
            root = location.toString().endsWith(".jar") ? new URL("jar:" + location + "!/") : location;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ClassLoader classLoader = modClass.getClassLoader();
        for (String file : ResourceScanner.files(root)) {
            if (!file.endsWith(".class") || file.endsWith("module-info.class") || file.endsWith("package-info.class")) {
                continue;
            }
            String className = file.substring(0, file.length() - ".class".length()).replace('/', '.');
            Class<?> clazz;
            try {
                clazz = Class.forName(className, false, classLoader);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            Mod.EventBusSubscriber sub = clazz.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || (!sub.modid().isEmpty() && !sub.modid().equals(modId)) || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                continue;
            }
            sub.bus().bus().get().register(clazz);
            subscribers.add(clazz);
        }
    }

    private void fireRegisterEvents() {
        List<ForgeRegistry<?>> registries = new ArrayList<>(RegistryManager.ACTIVE.getRegistries());
        registries.removeIf(r -> r.getRegistryKey().equals(Registries.f_268580_));
        registries.sort(Comparator.comparingInt((ForgeRegistry<?> r) -> r == ForgeRegistries.BLOCKS ? 0 : r == ForgeRegistries.ITEMS ? 1 : 2)
                .thenComparing(r -> r.getRegistryName().toString()));
        for (ForgeRegistry<?> registry : registries) {
            modEventBus.post(new RegisterEvent(registry.getRegistryKey(), registry));
        }
    }

    private void postIfPresent(String eventClass) {
        Class<?> clazz;
        try {
            clazz = Class.forName(eventClass, true, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            modEventBus.post((Event) clazz.getDeclaredConstructor().newInstance());
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(eventClass + " needs a no-arg constructor in the stand-in", e);
        }
    }

    public Object getMod() {
        return mod;
    }

    public String getModId() {
        return modId;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** The {@code @Mod.EventBusSubscriber} classes registered on load. */
    public List<Class<?>> getSubscribers() {
        return List.copyOf(subscribers);
    }

    /**
     * Starts the integrated server: loads the data-driven registries (damage types) and runs every reload listener
     * of AddReloadListenerEvent (prepare, then apply) over {@code data/**} of the classpath and then of each data-pack
     * folder (later packs win), then fires ServerStartedEvent. Also sets up the client (Minecraft.m_91087_()) with a
     * ClientLevel. A running server is stopped first.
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
        loadDamageTypes(resources);
        AddReloadListenerEvent event = new AddReloadListenerEvent(RegistryAccess.ACTIVE);
        MinecraftForge.EVENT_BUS.post(event);
        for (PreparableReloadListener listener : event.getListeners()) {
            listener.m_5540_(CompletableFuture::completedFuture, resources, InactiveProfiler.f_18554_, InactiveProfiler.f_18554_, Runnable::run, Runnable::run).join();
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }

    private void loadDamageTypes(MultiPackResourceManager resources) {
        ForgeRegistry<DamageType> registry = RegistryManager.ACTIVE.getRegistry(Registries.f_268580_);
        registry.clear();
        for (Map.Entry<ResourceLocation, Resource> e : resources.m_214159_("damage_type", rl -> rl.m_135815_().endsWith(".json")).entrySet()) {
            String path = e.getKey().m_135815_();
            ResourceLocation name = new ResourceLocation(e.getKey().m_135827_(), path.substring("damage_type/".length(), path.length() - ".json".length()));
            try (Reader reader = e.getValue().m_215508_()) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                registry.register(name, new DamageType(json.get("message_id").getAsString(),
                        json.has("scaling") ? json.get("scaling").getAsString() : "never",
                        json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0.0F));
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }

    /** Stops the server: fires ServerStoppedEvent; the players and the client level are dropped. */
    public void stopServer() {
        MinecraftServer stopped = server;
        server = null;
        localServerPlayer = null;
        tracked.clear();
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = null;
        mc.f_91073_ = null;
        clientLevel = null;
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(stopped));
        ServerLifecycleHooks.setCurrentServer(null);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel getServerLevel() {
        return server.m_129783_();
    }

    public ClientLevel getClientLevel() {
        return clientLevel;
    }

    /**
     * Logs a player in: the ServerPlayer in the server level and its LocalPlayer (same id and UUID) in the client level
     * as Minecraft.f_91074_; both fire AttachCapabilitiesEvent&lt;Entity&gt; when constructed. Then, in Forge's order,
     * OnDatapackSyncEvent(player) and PlayerEvent.PlayerLoggedInEvent.
     */
    public ServerPlayer login(String name) {
        if (server == null) {
            throw new IllegalStateException("startServer first");
        }
        ServerLevel level = server.m_129783_();
        ServerPlayer player = new ServerPlayer(server, level, name);
        server.m_6846_().addPlayer(player);
        level.m_7967_(player);
        LocalPlayer localPlayer = new LocalPlayer(clientLevel, name);
        localPlayer.m_20234_(player.m_19879_());
        localPlayer.m_20084_(player.m_20148_());
        localPlayer.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
        clientLevel.m_7967_(localPlayer);
        Minecraft mc = Minecraft.m_91087_();
        // joining a world leaves no screen open (vanilla closes the level-loading screen)
        mc.m_91152_(null);
        mc.f_91074_ = localPlayer;
        mc.m_91118_(localPlayer);
        localServerPlayer = player;
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.m_6846_(), player));
        updateTracking();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * Entity tracking (vanilla's ChunkMap; every entity of the level is in range in the stand-in): each player starts
     * tracking each other entity of its level once, firing PlayerEvent.StartTracking(player, entity).
     */
    private void updateTracking() {
        ServerLevel level = server.m_129783_();
        tracked.keySet().removeIf(p -> p.m_213877_());
        for (ServerPlayer player : level.m_6907_()) {
            Set<Entity> seen = tracked.computeIfAbsent(player, p -> Collections.newSetFromMap(new IdentityHashMap<>()));
            seen.removeIf(Entity::m_213877_);
            for (Entity entity : level.allEntities()) {
                if (entity != player && !entity.m_213877_() && seen.add(entity)) {
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity));
                }
            }
        }
    }

    /** The server player whose client this is (the last one logged in). */
    public ServerPlayer getLocalServerPlayer() {
        return localServerPlayer;
    }

    /**
     * One game tick. Client: queued client tasks (Minecraft.m_18699_), then the client tick Minecraft.m_91398_
     * (ClientTickEvent START, open screen, attack/use keys, client level entities (LocalPlayer: PlayerTickEvent),
     * ClientTickEvent END). Then the client's selected hotbar slot, the container clicks MultiPlayerGameMode queued
     * and the channels' client -> server packets reach the server. Server: ServerTickEvent START, server level
     * entities (projectiles fly; ServerPlayer: PlayerTickEvent), entity tracking (StartTracking), ServerTickEvent END.
     * Then the server -> client packets and opened menus reach the client, and the client gets what the server
     * changed (as vanilla's menu sync: only stacks that changed on the server since last sent): inventory and
     * open-menu stacks; a menu the server closed; blocks; the non-player entities (created from their type on the
     * client, then kept at the server's position and motion).
     */
    public void tick() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer localPlayer = mc.f_91074_;
        mc.m_18699_();
        mc.m_91398_();
        if (server == null) {
            return;
        }
        if (localPlayer != null && localServerPlayer != null) {
            localServerPlayer.m_150109_().f_35977_ = localPlayer.m_150109_().f_35977_;
        }
        for (Consumer<ServerPlayer> action : MultiPlayerGameMode.takeQueued()) {
            if (localServerPlayer != null) {
                action.accept(localServerPlayer);
            }
        }
        for (SimpleChannel.QueuedPacket packet : SimpleChannel.takeQueued(NetworkDirection.PLAY_TO_SERVER)) {
            if (localServerPlayer != null) {
                packet.deliver(localServerPlayer);
            }
        }
        server.countTick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        server.m_129783_().tickEntities();
        updateTracking();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        for (SimpleChannel.QueuedPacket packet : SimpleChannel.takeQueued(NetworkDirection.PLAY_TO_CLIENT)) {
            if (packet.player() == localServerPlayer && localPlayer != null) {
                packet.deliver(null);
            }
        }
        for (NetworkHooks.OpenContainer open : NetworkHooks.takeQueued()) {
            if (open.player() == localServerPlayer && localPlayer != null) {
                openOnClient(mc, localPlayer, open);
            }
        }
        if (localPlayer != null && localServerPlayer != null) {
            syncClient(mc, localPlayer);
        }
    }

    /** Runs {@code n} game ticks. */
    public void tick(int n) {
        for (int i = 0; i < n; ++i) {
            tick();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void openOnClient(Minecraft mc, LocalPlayer localPlayer, NetworkHooks.OpenContainer open) {
        MenuScreens.getScreenFactory((net.minecraft.world.inventory.MenuType) open.type(), mc, open.windowId(), open.title()).ifPresent(factory -> {
            Inventory inventory = localPlayer.m_150109_();
            AbstractContainerMenu menu = open.type().create(open.windowId(), inventory, new FriendlyByteBuf(open.extraData()));
            net.minecraft.client.gui.screens.Screen screen = (net.minecraft.client.gui.screens.Screen) ((MenuScreens.ScreenConstructor) factory).m_96214_(menu, inventory, open.title());
            localPlayer.f_36096_ = ((net.minecraft.client.gui.screens.inventory.MenuAccess<?>) screen).m_6262_();
            mc.m_91152_(screen);
        });
    }

    private void syncClient(Minecraft mc, LocalPlayer localPlayer) {
        Inventory serverInventory = localServerPlayer.m_150109_();
        Inventory clientInventory = localPlayer.m_150109_();
        if (remoteInventoryOwner != localServerPlayer) {
            remoteInventoryOwner = localServerPlayer;
            remoteInventory = new ArrayList<>(Collections.nCopies(serverInventory.m_6643_(), (ItemStack) null));
        }
        for (int i = 0; i < serverInventory.m_6643_(); ++i) {
            ItemStack stack = serverInventory.m_8020_(i);
            if (remoteInventory.get(i) == null || !ItemStack.m_41728_(stack, remoteInventory.get(i))) {
                remoteInventory.set(i, stack.m_41777_());
                clientInventory.m_6836_(i, stack.m_41777_());
            }
        }
        AbstractContainerMenu serverMenu = localServerPlayer.f_36096_;
        AbstractContainerMenu clientMenu = localPlayer.f_36096_;
        remoteSlots.keySet().removeIf(menu -> menu != serverMenu);
        if (serverMenu == localServerPlayer.f_36095_ && clientMenu != localPlayer.f_36095_) {
            localPlayer.f_36096_ = localPlayer.f_36095_;
            mc.m_91152_(null);
        } else if (serverMenu != localServerPlayer.f_36095_ && clientMenu.f_38840_ == serverMenu.f_38840_
                && clientMenu.f_38839_.size() == serverMenu.f_38839_.size()) {
            List<ItemStack> remote = remoteSlots.computeIfAbsent(serverMenu, menu -> new ArrayList<>(Collections.nCopies(menu.f_38839_.size(), (ItemStack) null)));
            for (int i = 0; i < serverMenu.f_38839_.size(); ++i) {
                ItemStack stack = serverMenu.f_38839_.get(i).m_7993_();
                if (remote.get(i) == null || !ItemStack.m_41728_(stack, remote.get(i))) {
                    remote.set(i, stack.m_41777_());
                    clientMenu.f_38839_.get(i).m_5852_(stack.m_41777_());
                }
            }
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
                if (copy == null) {
                    continue;
                }
                copy.m_20234_(entity.m_19879_());
                copy.m_20084_(entity.m_20148_());
                copy.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
                if (entity instanceof net.minecraft.world.entity.item.ItemEntity item) {
                    ((net.minecraft.world.entity.item.ItemEntity) copy).m_32045_(item.m_32055_().m_41777_());
                }
                clientLevel.m_7967_(copy);
            } else {
                copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                copy.m_146922_(entity.m_146908_());
                copy.m_146926_(entity.m_146909_());
            }
            copy.m_20256_(entity.m_20184_());
        }
        for (Entity copy : clientLevel.allEntities()) {
            if (!(copy instanceof net.minecraft.world.entity.player.Player) && level.m_6815_(copy.m_19879_()) == null) {
                copy.m_142687_(Entity.RemovalReason.DISCARDED);
            }
        }
    }

    /**
     * The local player right-clicks the block at {@code pos} (top face, with {@code hand}) as vanilla's client does:
     * the block's use (m_6227_) runs now on the client level with the LocalPlayer, and is sent to the server, where it
     * runs with the ServerPlayer on the next tick. Returns the client's result.
     */
    public InteractionResult useBlock(BlockPos pos, InteractionHand hand) {
        Minecraft mc = Minecraft.m_91087_();
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D), Direction.UP, pos, false);
        BlockState clientState = clientLevel.m_8055_(pos);
        InteractionResult result = clientState.m_60734_().m_6227_(clientState, clientLevel, pos, mc.f_91074_, hand, hit);
        MultiPlayerGameMode.queue(player -> {
            BlockState state = player.m_9236_().m_8055_(pos);
            state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, hand, hit);
        });
        return result;
    }

    /**
     * Respawns the local player as vanilla's PlayerList.respawn does: a new ServerPlayer (same id, UUID and name)
     * replaces the old one (removed, its capabilities invalidated); with {@code keepEverything} (return from the End)
     * it gets the old inventory. Fires PlayerEvent.Clone(new, old, wasDeath = !keepEverything), then the client gets a
     * new LocalPlayer (same id), then PlayerEvent.PlayerRespawnEvent(new, keepEverything).
     */
    public ServerPlayer respawn(boolean keepEverything) {
        ServerPlayer old = localServerPlayer;
        ServerLevel level = server.m_129783_();
        server.m_6846_().removePlayer(old);
        old.m_142687_(Entity.RemovalReason.DISCARDED);
        ServerPlayer player = new ServerPlayer(server, level, old.m_6302_());
        player.m_20234_(old.m_19879_());
        player.m_20084_(old.m_20148_());
        if (keepEverything) {
            for (int i = 0; i < old.m_150109_().m_6643_(); ++i) {
                player.m_150109_().m_6836_(i, old.m_150109_().m_8020_(i).m_41777_());
            }
            player.m_150109_().f_35977_ = old.m_150109_().f_35977_;
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
        server.m_6846_().addPlayer(player);
        level.m_7967_(player);
        localServerPlayer = player;
        updateTracking();
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer oldLocal = mc.f_91074_;
        LocalPlayer localPlayer = new LocalPlayer(clientLevel, player.m_6302_());
        localPlayer.m_20234_(player.m_19879_());
        localPlayer.m_20084_(player.m_20148_());
        if (oldLocal != null) {
            oldLocal.m_142687_(Entity.RemovalReason.DISCARDED);
        }
        clientLevel.m_7967_(localPlayer);
        mc.f_91074_ = localPlayer;
        mc.m_91118_(localPlayer);
        syncClient(mc, localPlayer);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
        return player;
    }

    /**
     * Runs data generation: fires GatherDataEvent (server and client data) on the mod bus and runs the added
     * providers into {@code output}. (Forge's data run loads with {@link #loadForData}.)
     */
    public void gatherData(Path output) throws IOException {
        DataGenerator generator = new DataGenerator(output);
        modEventBus.post(new GatherDataEvent(generator, true, true, CompletableFuture.completedFuture(new net.minecraft.core.HolderLookup.Provider() {
        })));
        generator.m_123917_();
    }
}
