/*
 * Each cash stack stores its value as the gap between m_41776_() and m_41773_(); getLeft reads
 * that value and setLeft writes it. exchange turns units of another item into cash stacks dropped
 * at the player's position. costCash draws value out of cash stacks slot by slot, and
 * getTotalAsset sums them.
 */
package sheridan.gunscraft.items;

import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.sounds.SoundEvents;

public class Cash extends BaseItem implements NoRepair {


    public Cash() {
        super(new Properties().m_41487_(1).m_41499_(5000).setNoRepair());
    }

    /**
     * Adds three fixed translated lines, then a fourth with the value appended, such as " 1200".
     */
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237115_("introduction.gunscraft.cash"));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.cash"));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.cash2"));
        tooltip.add(Component.m_237115_("tooltip.gunscraft.cash_value").m_130946_(" " + (stack.m_41776_() - stack.m_41773_())));
    }

    /**
     * This and the enchantment and repair methods below all report nothing or refuse.
     */
    public Map<Enchantment, Integer> getAllEnchantments(ItemStack stack) {
        return EMPTY_ENCHANTMENT_MAP;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }

    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        return 0;
    }

    public int m_6473_() {
        return 0;
    }

    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    public boolean isRepairable(ItemStack stack) {
        return false;
    }

    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    public static void setLeft(ItemStack stack, int val) {
        // Writes m_41721_ with m_41776_() minus val, so getLeft reads back val. If m_41776_() is
        // M, val 1200 writes M - 1200.
        stack.m_41721_(stack.m_41776_() - val);
    }

    public static int getLeft(ItemStack stack) {
        return stack.m_41776_() - stack.m_41773_();
    }

    /**
     * Complement of getLeft: the spent part of the stack's range.
     */
    public static int getEmptyVal(ItemStack stack) {
        return stack.m_41773_();
    }

    //返回兑换了多少钱
    //如果没有兑换到任何itemId物品就返回0
    public static int exchange(int exchangeVal, Player player, int minExchangeVal, int itemId) {
        // minExchangeVal is the worth of one unit of the item with this id. A minExchangeVal of 0
        // throws ArithmeticException here.
        if (exchangeVal % minExchangeVal != 0) return 0;

        Inventory inventory = player.m_150109_();
        int len = inventory.m_6643_();
        int val = 0;
        int finalVal = 0;
        int decCount = exchangeVal / minExchangeVal;
        Item exchangeItem = Item.m_41445_(itemId);
        System.out.println(exchangeItem + " " + decCount + " " + exchangeVal + " " + minExchangeVal);

        // Slots are scanned in order. A slot worth more than what is still wanted loses
        // exchangeVal / minExchangeVal units and ends the scan. A slot worth no more than that is
        // emptied. For example, wanting 300 at 100 per unit from a slot of 5 leaves 2 and yields
        // 300.
        for (int i = 0; i < len; i++) {
            if (inventory.m_8020_(i).m_41720_() == exchangeItem) {
                val += minExchangeVal * inventory.m_8020_(i).m_41613_();

                if (val > exchangeVal) {
                    int cost = exchangeVal / minExchangeVal;
                    inventory.m_8020_(i).m_41764_(inventory.m_8020_(i).m_41613_() - cost);
                    finalVal += exchangeVal;
                    break;
                } else {
                    inventory.m_8020_(i).m_41764_(0);
                    exchangeVal -= val;
                    finalVal += val;
                    val = 0;
                }
            }
        }

        if (finalVal == 0) return 0;

        // Pays out in 5000-value stacks. 12300 gives two fresh stacks plus one set to 2300, while
        // a value below 5000 gives one stack set to finalVal.
        if (finalVal < 5000) {
            ItemStack stack = new ItemStack(ModItems.CASH.get());
            setLeft(stack, finalVal);
            ItemEntity item = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack);
            player.m_9236_().m_7967_(item);
        } else {
            int count = finalVal / 5000;
            for (int i = 0; i < count; i++) {
                ItemStack stack = new ItemStack(ModItems.CASH.get());
                ItemEntity item = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack);
                player.m_9236_().m_7967_(item);
            }
            int lastVal = finalVal % 5000;
            if (lastVal != 0) {
                ItemStack stack = new ItemStack(ModItems.CASH.get());
                setLeft(stack, lastVal);
                ItemEntity item = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack);
                player.m_9236_().m_7967_(item);
            }
        }

        if(finalVal >0) SoundEvents.playSound("item.vending_machine.deal_done",player,1,1);
        return finalVal;
    }


    //这个函数不保证花费足够，请提前检查
    public static void costCash(Player player, int cost) {
        // Reduces the first cash stack worth more than the remaining cost, then returns; stacks
        // worth less are emptied along the way. Stacks of 3000 and 4000 with a cost of 5000 empty
        // the first and leave 2000 in the second.
        Inventory inventory = player.m_150109_();
        int len = inventory.m_6643_();
        for (int i = 0; i < len; i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_41720_() == ModItems.CASH.get() && cost > 0) {
                int val = getLeft(stack);
                if (val > cost) {
                    setLeft(stack, val - cost);
                    return;
                } else {
                    cost -= val;
                    stack.m_41764_(0);
                }
            }
        }
    }

    /**
     * Sums getLeft over cash stacks in every slot below m_6643_(); the result is 0 when there are
     * none.
     */
    public static int getTotalAsset(Player player) {
        Inventory inventory = player.m_150109_();
        int len = inventory.m_6643_();
        int totalFound = 0;

        for (int i = 0; i < len; i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_41720_() == ModItems.CASH.get()) {
                totalFound += getLeft(stack);
            }
        }

        return totalFound;

    }

}
