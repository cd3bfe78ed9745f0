// Stand-in for Minecraft's net.minecraft.world.item.Item (host stub: only what gunscraft calls).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    private final boolean canRepair;
    private String descriptionId;
    private Object renderProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.canRepair = properties.canRepair;
        initClient();
    }

    /** Forge runs this on the client dist only; the stand-in always runs the client dist. */
    private void initClient() {
        initializeClient(properties -> {
            if (properties == this) {
                throw new IllegalStateException("Don't extend IClientItemExtensions in your item, use an anonymous class instead.");
            }
            this.renderProperties = properties;
        });
    }

    /** Forge: gives the item's client extensions (custom renderer...) */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    /** Forge: the client extensions set in initializeClient */
    public Object getRenderPropertiesInternal() {
        return renderProperties;
    }

    /** getId: the item's numeric id in the item registry */
    public static int m_41393_(Item item) {
        return item == null ? 0 : ForgeRegistries.ITEMS.getID(item);
    }

    /** byId */
    public static Item m_41445_(int id) {
        return ForgeRegistries.ITEMS.getValue(id);
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    /** getMaxStackSize */
    public int m_41459_() {
        return maxStackSize;
    }

    /** getMaxDamage */
    public int m_41462_() {
        return maxDamage;
    }

    /** canBeDepleted */
    public boolean m_41465_() {
        return maxDamage > 0;
    }

    /** Forge: getMaxDamage(stack) */
    public int getMaxDamage(ItemStack stack) {
        return m_41462_();
    }

    /** Forge: getDamage(stack) = the stack's damage value */
    public int getDamage(ItemStack stack) {
        return stack.m_41773_();
    }

    /** Forge: the enchantments on the stack (none: the stand-in has no enchantments) */
    public Map<Enchantment, Integer> getAllEnchantments(ItemStack stack) {
        return new LinkedHashMap<>();
    }

    /** Forge: getEnchantmentLevel */
    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        return getAllEnchantments(stack).getOrDefault(enchantment, 0);
    }

    /** Forge: canApplyAtEnchantingTable */
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.m_6081_(stack);
    }

    /** Forge: isBookEnchantable */
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return true;
    }

    /** Forge: isRepairable */
    public boolean isRepairable(ItemStack stack) {
        return canRepair && m_41465_();
    }

    /** getDescriptionId: item.<namespace>.<path> */
    public String m_5524_() {
        if (descriptionId == null) {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
            descriptionId = "item." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    /** getDescriptionId(stack) */
    public String m_5671_(ItemStack stack) {
        return m_5524_();
    }

    /** getName(stack) */
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5671_(stack));
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** onCraftedBy */
    public void m_7836_(ItemStack stack, Level level, Player player) {
    }

    /** isEnchantable */
    public boolean m_8120_(ItemStack stack) {
        return m_41459_() == 1 && m_41465_();
    }

    /** getEnchantmentValue */
    public int m_6473_() {
        return 0;
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
        return key != null ? key.m_135815_() : super.toString();
    }

    /**
     * Holds only stack size, durability and the repair flag; Minecraft's builder also sets rarity,
     * food, fire resistance and crafting remainder.
     */
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        boolean canRepair = true;

        public Properties() {
        }

        /** stacksTo */
        public Properties m_41487_(int max) {
            if (maxDamage > 0) {
                throw new RuntimeException("Unable to have damage AND stack.");
            }
            maxStackSize = max;
            return this;
        }

        /** durability */
        public Properties m_41499_(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        /** Forge: setNoRepair */
        public Properties setNoRepair() {
            canRepair = false;
            return this;
        }
    }
}
