/*
 * Generates the vending machine product JSON for the data pack at build time. Its run step has
 * Commons register the products, lets the vending machine block write them into a JSON object, and
 * saves that object as one file. The file goes under the data pack's vending_machine_products
 * folder, at the location the reload handler reads.
 */
package sheridan.gunscraft.data;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import sheridan.gunscraft.Commons;
import sheridan.gunscraft.blocks.ModBlocks;
import sheridan.gunscraft.blocks.VendingMachine;

public class VendingMachineProductsProvider implements DataProvider {

    public PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    protected final PackOutput.PathProvider pathProvider;


    public VendingMachineProductsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // Every file from this provider is placed under the data pack's vending_machine_products
        // folder.
        this.pathProvider = output.m_245269_(PackOutput.Target.DATA_PACK, "vending_machine_products");
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        List<CompletableFuture<?>> list = new ArrayList<>();
        // Product registration is done before the block writes its JSON.
        Commons.INSTANCE.registerVendingMachineProducts();
        JsonObject products = new JsonObject();
        VendingMachine vendingMachine = (VendingMachine) ModBlocks.VENDING_MACHINE.get();
        vendingMachine.handleJsonObject(products);
        Path path = this.pathProvider.m_245731_(new ResourceLocation("gunscraft", "vending_machine_products_register"));
        list.add(DataProvider.m_253162_(output, products, path));
        // The returned future completes once the single write has finished.
        return CompletableFuture.allOf(list.toArray(size -> new CompletableFuture[size]));
    }

    @Override
    public String m_6055_() {
        // Label that identifies this provider among the data generators.
        return "gunscraft: vending_machine_products";
    }
}
