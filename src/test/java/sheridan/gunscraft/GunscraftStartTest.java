package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.items.ModItems;

class GunscraftStartTest {

    @Test
    void startRegistersContentAndRunsCommonSetup() {
        ModLoader loader = ModLoader.load(Gunscraft.class);
        assertTrue(loader.getMod() instanceof Gunscraft);
        long items = ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals("gunscraft")).count();
        assertEquals(67, items);
        assertEquals(ModItems.AKM.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("gunscraft", "akm")));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("gunscraft", "vending_machine")));
        assertFalse(VendingMachine.products.get("weapons").isEmpty());
    }
}
