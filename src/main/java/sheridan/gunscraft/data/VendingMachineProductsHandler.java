/*
 * Loads vending machine product lists from a JSON data file during resource reloads and keeps only
 * entries that have an in-range price and a registered item id. It then sends the result to
 * clients. Each reload creates a fresh handler through the reload-listener event; its preparation
 * step parses and filters the file, and its apply step publishes the map into the static
 * loadedProducts. On datapack sync the current handler turns that map into an NBT tag and sends it
 * in a packet, either to everyone or to one player. All of this is skipped while the vending
 * machine is disabled in the common config.
 */
package sheridan.gunscraft.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.updateVendingMachineProductsPacket;

@Mod.EventBusSubscriber(modid = "gunscraft")
public class VendingMachineProductsHandler extends SimplePreparableReloadListener<Map<String, List<VendingMachineProductsHandler.ProductMapping>>> {
    /**
     * Set when the listener is registered and cleared when the server stops; sync sends nothing
     * while it is null.
     */
    public static VendingMachineProductsHandler INSTANCE;
    /**
     * Maps each category name to its filtered products, and is replaced as a whole at the end of
     * each reload.
     */
    public static Map<String, List<ProductMapping>> loadedProducts = new HashMap<>();
    /**
     * NBT form of loadedProducts with one list tag per category, built lazily by genTag.
     */
    public CompoundTag loadedData;

    @SubscribeEvent
    public static void onDataPackSync(OnDatapackSyncEvent event) {
        // Sync only runs with the feature enabled, at least one category loaded and a registered
        // handler.
        if (CommonConfig.getEnableVendingMachine() && !loadedProducts.isEmpty() && INSTANCE != null) {
            // A null player means the sync covers every connected player, so the packet is
            // broadcast; otherwise it goes to just that player.
            if (event.getPlayer() == null) {
                INSTANCE.genTag();
                PacketHandler.simpleChannel.send(PacketDistributor.ALL.noArg(), new updateVendingMachineProductsPacket(INSTANCE.loadedData));
            } else {
                INSTANCE.genTag();
                PacketHandler.simpleChannel.send(PacketDistributor.PLAYER.with(event::getPlayer), new updateVendingMachineProductsPacket(INSTANCE.loadedData));
            }
        }
    }

    private void genTag() {
        // Built once per handler, and later syncs resend the same tag. Example: category "guns"
        // holding one product with item "a:b" and price 5 becomes key "guns" with a list of one
        // compound {id:"a:b", price:5}.
        if (loadedData == null) {
            loadedData = new CompoundTag();
            for (Map.Entry<String, List<ProductMapping>> entry : loadedProducts.entrySet()) {
                ListTag listTag = new ListTag();
                for (ProductMapping mapping : entry.getValue()) {
                    CompoundTag productTag = new CompoundTag();
                    productTag.m_128359_("id", mapping.item);
                    productTag.m_128405_("price", mapping.price);
                    listTag.add(productTag);
                }
                loadedData.m_128365_(entry.getKey(), listTag);
            }
        }
    }

    @SubscribeEvent
    public static void addReloadListenerEvent(AddReloadListenerEvent event) {
        if (CommonConfig.getEnableVendingMachine()) {
            // A new handler is made per registration, so its cached tag starts empty and is
            // rebuilt from the newest products.
            VendingMachineProductsHandler handler = new VendingMachineProductsHandler();
            event.addListener(handler);
            INSTANCE = handler;
        }
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        INSTANCE = null;
    }


    public static class ProductMapping {
        public String item;
        public int price;

        public ProductMapping(String item, int price) {
            this.item = item;
            this.price = price;
        }

        @Override
        public String toString() {
            return "ProductMapping{" +
                    "item='" + item + '\'' +
                    ", price=" + price +
                    '}';
        }


    }

    @Override
    protected Map<String, List<ProductMapping>> m_5944_(ResourceManager manager, ProfilerFiller filler) {
        Map<String, List<ProductMapping>> loadedProducts = new HashMap<>();
        if (CommonConfig.getEnableVendingMachine()) {
            ResourceLocation path = new ResourceLocation("gunscraft", "vending_machine_products/vending_machine_products_register.json");
            // A missing file skips the body and returns an empty map.
            manager.m_213713_(path)
                    .ifPresent(res -> {
                        try {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(res.m_215507_(), StandardCharsets.UTF_8));
                            try {
                                //load data from json
                                String jsonString = readJsonFile(reader);
                                Type type = new TypeToken<HashMap<String, List<ProductMapping>>>() {
                                }.getType();
                                HashMap<String, List<ProductMapping>> map = new Gson().fromJson(jsonString, type);
                                // Prices must be above zero and below this bound; for example, 0
                                // or -3 drops the entry while 250 keeps it.
                                int maxPrice = 2147483;
                                for (Map.Entry<String, List<ProductMapping>> entry : map.entrySet()) {
                                    String category = entry.getKey();
                                    List<ProductMapping> mappings = new ArrayList<>();
                                    for (ProductMapping mapping : entry.getValue()) {
                                        if (mapping.price > 0 && mapping.price < maxPrice) {
                                            // An id that is not a valid resource location throws
                                            // here; only that entry is skipped and the rest of the
                                            // category still loads.
                                            try {
                                                // Entries naming an unregistered item are dropped
                                                // without a message.
                                                if (ForgeRegistries.ITEMS.containsKey(new ResourceLocation(mapping.item))) {
                                                    mappings.add(mapping);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    // A category whose entries were all filtered out is still
                                    // stored, as an empty list.
                                    loadedProducts.put(category, mappings);
                                }
                            } catch (Exception e) {
                                // A parse failure leaves the result holding only the categories
                                // finished before it.
                                e.printStackTrace();
                            } finally {
                                // Closed in finally so the stream is released even when parsing
                                // fails.
                                reader.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        }
        return loadedProducts;
    }

    /**
     * Joins lines without separators, since readLine drops line terminators and JSON treats them
     * as whitespace outside strings. A read error stops early and returns the text read so far.
     */
    private static String readJsonFile(BufferedReader bufferedReader) {
        StringBuilder contentBuilder = new StringBuilder();
        try {
            String sCurrentLine;
            while ((sCurrentLine = bufferedReader.readLine()) != null) {
                contentBuilder.append(sCurrentLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentBuilder.toString();
    }

    @Override
    protected void m_5787_(Map<String, List<ProductMapping>> map, ResourceManager resourceManager, ProfilerFiller profilerFiller) {
        // Runs after the preparation step and swaps in the new map, which the next sync
        // serializes.
        loadedProducts = map;
    }
}
