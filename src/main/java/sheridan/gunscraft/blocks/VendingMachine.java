/*
 * A block that opens the vending-machine menu, along with the server-side purchase logic behind
 * that menu. products is a shared static catalogue keyed by category; handleJsonObject writes it
 * out as one JSON array per category holding item ids and prices. deal prices the requested
 * stacks, charges Cash and hands over the goods, then sends the player their current asset total
 * whether or not anything was bought. getPrice uses the data-pack mappings whenever any are loaded
 * and falls back to the static catalogue only when none are.
 */
package sheridan.gunscraft.blocks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.container.provider.VendingMachineMenuProvider;
import sheridan.gunscraft.data.VendingMachineProductsHandler;
import sheridan.gunscraft.items.Cash;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.VendingMachineUpdateAssetPacket;
import sheridan.gunscraft.sounds.SoundEvents;

public class VendingMachine extends Block {
    // element 0 of each list is the tab icon; economy[0] is Cash (price -1, not sold)
    public static final Map<String, List<Product>> products = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps the categories in this insertion order, which is the order
        // handleJsonObject writes them and the order any loop over products sees.
        products.put("weapons", new ArrayList<>());
        products.put("ammo", new ArrayList<>());
        products.put("attachments", new ArrayList<>());
        products.put("economy", new ArrayList<>());
    }

    public VendingMachine() {
        super(BlockBehaviour.Properties.m_284310_().m_60913_(5.0f, 6.0f));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // With the machine disabled, the click is passed on and neither side opens anything.
        if (!CommonConfig.getEnableVendingMachine()) {
            return InteractionResult.PASS;
        }
        // Only the server opens the menu; NetworkHooks sends pos along so the client side of the
        // menu can be built.
        if (player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, new VendingMachineMenuProvider(), pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // prices come from the products on sale, not from the client's totalAsset
    public static void deal(ServerPlayer player, List<ItemStack> stacks, int totalAsset) {
        // Stacks priced at zero or less are skipped, so Cash (price -1) and unlisted items are
        // neither charged nor handed over. Each kept stack costs price times count: a stack of 3
        // at 50 plus a stack of 1 at 200 costs 350.
        int cost = 0;
        List<ItemStack> goods = new ArrayList<>();
        for (ItemStack stack : stacks) {
            int price = getPrice(stack.m_41720_());
            if (price > 0) {
                cost += price * stack.m_41613_();
                // The goods are rebuilt from item and count alone, so nothing else carried on a
                // requested stack is handed over.
                goods.add(new ItemStack(stack.m_41720_(), stack.m_41613_()));
            }
        }
        // The purchase is all or nothing: if nothing priced was requested, or the assets fall
        // short of the full cost, no cash is taken and no goods are given.
        if (!goods.isEmpty() && Cash.getTotalAsset(player) >= cost) {
            Cash.costCash(player, cost);
            for (ItemStack stack : goods) {
                // When m_36356_ returns false, the stack is spawned as an ItemEntity at the
                // player's coordinates.
                if (!player.m_36356_(stack)) {
                    ItemEntity entity = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack);
                    player.m_9236_().m_7967_(entity);
                }
            }
            SoundEvents.playSound("item.vending_machine.deal_done", player, 1.0f, 1.0f);
        }
        // This runs even when the deal fails, so the client's shown total is replaced with the
        // server's value after every request.
        PacketHandler.simpleChannel.send(PacketDistributor.PLAYER.with(() -> player), new VendingMachineUpdateAssetPacket(Cash.getTotalAsset(player)));
    }

    private static int getPrice(Item item) {
        // Any loaded mapping replaces the static list entirely: an item missing from the loaded
        // map prices at 0 even if products lists it.
        if (!VendingMachineProductsHandler.loadedProducts.isEmpty()) {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            for (List<VendingMachineProductsHandler.ProductMapping> mappings : VendingMachineProductsHandler.loadedProducts.values()) {
                for (VendingMachineProductsHandler.ProductMapping mapping : mappings) {
                    // Each mapping's item string is parsed into a ResourceLocation and compared
                    // with the registry key, and the first match found across the categories gives
                    // the price.
                    if (new ResourceLocation(mapping.item).equals(id)) {
                        return mapping.price;
                    }
                }
            }
            return 0;
        }
        for (List<Product> list : products.values()) {
            for (Product product : list) {
                // The static lookup compares Item identity, and the first product found in
                // category order gives the price.
                if (product.item == item) {
                    return product.price;
                }
            }
        }
        return 0;
    }

    public void handleJsonObject(JsonObject jsonObject) {
        for (Map.Entry<String, List<Product>> entry : products.entrySet()) {
            JsonArray array = new JsonArray();
            for (Product product : entry.getValue()) {
                JsonObject object = new JsonObject();
                // Each array follows list order, so element 0, the tab icon, stays first in every
                // category.
                object.addProperty("item", ForgeRegistries.ITEMS.getKey(product.item).toString());
                object.addProperty("price", product.price);
                array.add(object);
            }
            jsonObject.add(entry.getKey(), array);
        }
    }

    public static class Product {
        public Item item;
        public int price;

        public Product(Item item, int price) {
            this.item = item;
            this.price = price;
        }
    }
}
