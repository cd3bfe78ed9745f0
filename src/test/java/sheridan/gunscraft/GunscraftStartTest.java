/*
 * Checks that loading the mod registers its content: 67 gunscraft items, including the akm and
 * assault_expansion_mag ids, and the vending_machine block. Every one of those items must appear
 * in some creative tab, and each vending page must have products. All 21 guns must carry an ammo
 * selector, projectile data and an attachments map generator. TestWorld.loader() runs first so the
 * registries are filled before they are read.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.tabs.ModTabs;

class GunscraftStartTest {

    @Test
    void startRegistersContentAndRunsCommonSetup() {
        TestWorld.loader();
        Set<Item> items = new HashSet<>();
        for (ResourceLocation key : ForgeRegistries.ITEMS.getKeys()) {
            // The set keeps one entry per item whose key passes this gunscraft check.
            if (key.m_135827_().equals("gunscraft")) {
                items.add(ForgeRegistries.ITEMS.getValue(key));
            }
        }
        assertEquals(67, items.size());
        assertEquals(ModItems.AKM.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("gunscraft", "akm")));
        // The registry id differs from the field name, so this checks the id, not the field.
        assertEquals(ModItems.AR_EXPANSION_MAG.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("gunscraft", "assault_expansion_mag")));
        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("gunscraft", "vending_machine")));

        Set<Item> inTabs = new HashSet<>();
        for (var tab : ModTabs.MOD_TABS.getEntries()) {
            for (ItemStack stack : tab.get().displayItems()) {
                inTabs.add(stack.m_41720_());
            }
        }
        // Tabs may list other items too; only containment is required.
        assertTrue(inTabs.containsAll(items));

        for (String page : new String[]{"weapons", "ammo", "attachments", "economy"}) {
            assertFalse(VendingMachine.products.get(page).isEmpty(), page);
        }
        int guns = 0;
        for (Item item : items) {
            if (item instanceof GenericGun gun) {
                guns++;
                assertNotNull(gun.ammoSelector, gun.toString());
                assertNotNull(gun.properties.projectileData, gun.toString());
                assertNotNull(gun.getAttachmentsMapGenerator(), gun.toString());
            }
        }
        assertEquals(21, guns);
    }
}
