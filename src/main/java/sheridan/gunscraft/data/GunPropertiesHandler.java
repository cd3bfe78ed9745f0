/*
 * Loads gun stats from datapack JSON on each resource reload, assigns them to the matching gun
 * items and syncs them to clients. addReloadListenerEvent registers a new handler as INSTANCE,
 * reload fills the static loadedProperties map, and onDataPackSync sends that map as a single NBT
 * tag.
 */
package sheridan.gunscraft.data;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.UpdateGunPropertiesPacket;

@Mod.EventBusSubscriber(modid = "gunscraft")
public class GunPropertiesHandler extends SimplePreparableReloadListener<Map<String ,GunProperties>> {

	/**
	 * Set when a reload listener is added and cleared when the server stops; onDataPackSync does
	 * nothing while it is null.
	 */
	public static GunPropertiesHandler INSTANCE;
	public static final Gson GSON = new Gson();

	public static Map<String,GunProperties> loadedProperties = new HashMap<>();

	/**
	 * Caches loadedProperties as NBT keyed by file name. genTag builds it only while it is null,
	 * so a handler keeps reusing the first tag it built.
	 */
	public CompoundTag loadedData;

	public GunPropertiesHandler() {
	}

	@SubscribeEvent
	public static void onDataPackSync(OnDatapackSyncEvent event){
		if (loadedProperties.isEmpty() || INSTANCE == null)return;
		// A null player means the sync after a reload, which goes to every player; otherwise only
		// that player receives the tag.
		if (event.getPlayer() == null){
			INSTANCE.genTag();
			PacketHandler.simpleChannel.send(PacketDistributor.ALL.noArg(),new UpdateGunPropertiesPacket(INSTANCE.loadedData));
		}else{
			INSTANCE.genTag();
			PacketHandler.simpleChannel.send(PacketDistributor.PLAYER.with(event::getPlayer),new UpdateGunPropertiesPacket(INSTANCE.loadedData));
		}
	}

	private void genTag(){
		if (this.loadedData == null){
			this.loadedData = new CompoundTag();
			for (Map.Entry<String,GunProperties> entry : loadedProperties.entrySet()){
				String resourceLocation = entry.getKey();
				CompoundTag data = entry.getValue().getNBT();
				this.loadedData.m_128365_(resourceLocation,data);
			}
		}
	}

	@SubscribeEvent
	public static void addReloadListenerEvent(AddReloadListenerEvent event){
		GunPropertiesHandler handler = new GunPropertiesHandler();
		event.addListener(handler);
		INSTANCE = handler;
	}

	@SubscribeEvent
	public static void onServerStopped(ServerStoppedEvent event){
		INSTANCE = null;
	}

	@Override
	protected Map<String, GunProperties> m_5944_(ResourceManager manager, ProfilerFiller filler) {
		Map<String,GunProperties>  propertiesMap = new HashMap<>();

		ForgeRegistries.ITEMS.getValues().stream().filter(item -> item instanceof IGenericGun).forEach(item -> {
			String fileName = item.m_5524_().split("\\.")[2];
			String name = "guns_properties/" + fileName + ".json";
			ResourceLocation location = new ResourceLocation("gunscraft",name);
			manager.m_213713_(location).ifPresent(res -> {
				try {
					try (BufferedReader reader = new BufferedReader(new InputStreamReader(res.m_215507_(), StandardCharsets.UTF_8))){
						GunProperties properties = GsonHelper.m_13776_(GSON, reader,GunProperties.class);
						propertiesMap.put(fileName,properties);
					}catch (Exception e){e.printStackTrace();}
				} catch (Exception e) {e.printStackTrace();}
			});
		});

		return propertiesMap;
	}

	@Override
	protected void m_5787_(Map<String, GunProperties> map, net.minecraft.server.packs.resources.ResourceManager manager, net.minecraft.util.profiling.ProfilerFiller filler) {
		// Replaces the map even when it is empty. Each key is looked up as gunscraft:<key>, so it
		// must equal the item's registry path, and keys that name no GenericGun are ignored.
		loadedProperties = map;
		if (!loadedProperties.isEmpty()){
            for (Map.Entry<String, GunProperties> entry : map.entrySet()) {
                ResourceLocation location = new ResourceLocation("gunscraft", entry.getKey());
                Item item = ForgeRegistries.ITEMS.getValue(location);
                if (item instanceof GenericGun gun) {
                    gun.properties = entry.getValue();
                }
            }
        }
	}
}
