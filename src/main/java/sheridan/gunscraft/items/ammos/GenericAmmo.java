/*
 * Ammo item whose stacks carry a round count, stored as the gap between a stack's m_41776_ value
 * and its m_41773_ value and accessed through getAmmoLeft and setAmmoLeft. The enchanting and
 * repair hooks answer false, zero or an empty map. The static helpers scan the player's f_35974_
 * list. manageAmmo sums the rounds of each ammo item and passes each total to mergeAmmo, which
 * empties those stacks and rebuilds them. preReload estimates how many gun rounds the matching
 * ammo could supply, and onReload and onSingleReload move rounds from matching stacks into the
 * held gun at getAmmoPrice ammo per gun round.
 */
package sheridan.gunscraft.items.ammos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.BaseItem;
import sheridan.gunscraft.items.NoRepair;
import sheridan.gunscraft.items.guns.IBreakableReloading;
import sheridan.gunscraft.items.guns.IGenericGun;

public class GenericAmmo extends BaseItem implements IGenericAmmo, NoRepair {

    public GenericAmmo(int maxProvideCount) {
        // Subclasses pass a fixed per-item number here (500 to 2100 in the providers), which goes
        // to m_41499_ on the properties before setNoRepair.
        super(new Item.Properties().m_41499_(maxProvideCount).setNoRepair());
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }

    @Override
    public Map<Enchantment, Integer> getAllEnchantments(ItemStack stack) {
        return EMPTY_ENCHANTMENT_MAP;
    }

    @Override
    public int m_6473_() {
        return 0;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    @Override
    public void m_7836_(ItemStack stack, Level level, Player player) {
        super.m_7836_(stack, level, player);
    }

    @Override
    public boolean isRepairable(ItemStack stack) {
        return false;
    }

    @Override
    public void onShoot(LivingEntity shooter, IGenericGun gun) {
    }

    @Override
    public void onShoot(LivingEntity shooter, IGenericGun gun, Vector3f aimRay) {

    }

    @Override
    public GenericAmmo getAmmo() {
        // Reload code compares these returned instances with ==, so a stack feeds a gun only when
        // its item resolves to the very same GenericAmmo as the selector.
        return this;
    }

    @Override
    public int getAmmoLeft(ItemStack stack) {
        // Example: m_41776_ 2100 and m_41773_ 300 give 1800 rounds left.
        return stack.m_41776_() - stack.m_41773_();
    }

    @Override
    public void setAmmoLeft(ItemStack stack, int count) {
        // Inverse of getAmmoLeft: storing m_41776_ minus count makes getAmmoLeft return count,
        // e.g. count 500 on 2100 stores 1600.
        stack.m_41721_(stack.m_41776_() - count);
    }

    /**
     * A null player does nothing. Every stack is counted before any merge starts, which matters
     * because mergeAmmo zeroes every stack of the item it handles.
     */
    public static void manageAmmo(Player player) {
        if (player != null) {
            var inventory = player.m_150109_();
            var itemStacks = inventory.f_35974_;
            // Keyed by item instance, so stacks of the same item in any slot add into one total,
            // e.g. stacks of 1800 and 700 give 2500.
            Map<GenericAmmo, Integer> ammoCountMap = new HashMap<>();
            for (ItemStack itemStack : itemStacks) {
                if (itemStack.m_41720_() instanceof GenericAmmo ammo) {
                    if (!ammoCountMap.containsKey(ammo)) {
                        ammoCountMap.put(ammo, ammo.getAmmoLeft(itemStack));
                    } else {
                        ammoCountMap.put(ammo, ammo.getAmmoLeft(itemStack) + ammoCountMap.get(ammo));
                    }
                }
            }
            if (!ammoCountMap.keySet().isEmpty()) {
                for (GenericAmmo ammo : ammoCountMap.keySet()) {
                    int count = ammoCountMap.get(ammo);
                    mergeAmmo(ammo, count, inventory, player);
                }
            }
        }
    }

    /**
     * count must be the full total for this item, because every existing stack of it is emptied
     * first and only count rounds are rebuilt. maxAmmoCount, read from m_41462_, must be positive
     * because count is divided by it.
     */
    public static void mergeAmmo(GenericAmmo ammo, int count, Inventory inventory, Player player) {
        int maxAmmoCount = ammo.m_41462_();
        int size = inventory.f_35974_.size();
        // 清空玩家背包内同种子弹的物品堆
        for (int i = 0; i < size; ++i) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_41720_() instanceof GenericAmmo stackAmmo) {
                // Identity check, so other ammo items in the inventory keep their stacks.
                if (stackAmmo == ammo){
                    inventory.m_8020_(i).m_41764_(0);
                }
            }
        }
        // 填充子弹并分裂成多个物品堆，若玩家包已满辽重新生成实体
        int stackCount = count / maxAmmoCount;
        for (int i = 0; i < stackCount; ++i) {
            ItemStack stack = new ItemStack(ammo);
            // When m_36054_ returns false, the stack is spawned as an ItemEntity in the player's
            // level at the coordinates read from the player.
            if (!inventory.m_36054_(stack)) {
                ItemEntity item = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack);
                player.m_9236_().m_7967_(item);
            }
        }
        // 如果有剩余的子弹，会再分出一个新的物品
        int finalLeft = count % maxAmmoCount;
        // A zero remainder is skipped, so no empty stack is created.
        if (finalLeft != 0) {
            ItemStack stack = new ItemStack(ammo);
            ammo.setAmmoLeft(stack, finalLeft);
            if (!inventory.m_36054_(stack)) {
                ItemEntity item = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), stack);
                player.m_9236_().m_7967_(item);
            }
        }
    }

    /**
     * Client only. Sums the matching rounds and divides by getAmmoPrice with integer division,
     * e.g. 250 rounds at price 3 give 83. Nothing is consumed, and the price must be positive.
     */
    @OnlyIn(Dist.CLIENT)
    public static int preReload(IGenericAmmo ammoSelector, IGenericGun gun, Player player) {
        int findAmmo = 0;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() instanceof IGenericAmmo ammo) {
                if (ammo.getAmmo() == ammoSelector.getAmmo()) {
                    findAmmo += ammo.getAmmoLeft(stack);
                }
            }
        }
        return findAmmo / gun.getAmmoPrice();
    }

    /**
     * The need is measured in ammo units as (mag size minus loaded) times price, e.g. mag 30,
     * loaded 10 and price 2 give 40. When that is zero or negative nothing changes.
     */
    public static void onReload(IGenericAmmo ammoSelector, Player player, ItemStack heldStack, IGenericGun gun) {
        int maxCount = gun.getMagSize(heldStack);
        int ammoLeft = gun.getAmmoLeft(heldStack);
        int ammoToReload = (maxCount - ammoLeft) * gun.getAmmoPrice();
        int findAmmo;
        if (ammoToReload > 0) {
            findAmmo = 0;
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (stack.m_41720_() instanceof IGenericAmmo ammo) {
                    if (ammo.getAmmo() == ammoSelector.getAmmo()) {
                        int ammoCount = ammo.getAmmoLeft(stack);
                        // A stack that covers the rest gives exactly the rest. Once the need is
                        // met, later stacks pass this test with a zero difference and lose
                        // nothing.
                        if (ammoCount >= ammoToReload - findAmmo) {
                            int ammoDec = ammoToReload - findAmmo;
                            findAmmo += ammoDec;
                            stack.m_41721_(stack.m_41773_() + ammoDec);
                            if (stack.m_41773_() == stack.m_41776_()) {
                                stack.m_41764_(0);
                            }
                        } else if (ammoCount >= gun.getAmmoPrice())  {
                            // Takes the largest multiple of the price, so findAmmo stays a
                            // multiple of the price, and stacks holding less than one price are
                            // skipped. Example: with need 40 and price 2, a stack of 25 gives 24,
                            // then a stack of 30 gives the remaining 16.
                            int ammoDec = ammoCount - ammoCount % gun.getAmmoPrice();
                            stack.m_41721_(stack.m_41773_() + ammoDec);
                            if (stack.m_41773_() == stack.m_41776_()) {
                                stack.m_41764_(0);
                            }
                            findAmmo += ammoDec;
                        }
                    }
                }
            }
            // findAmmo is always a multiple of the price here, so the division is exact; the
            // example above adds 20 rounds to the gun.
            gun.setAmmoLeft(heldStack, ammoLeft + findAmmo / gun.getAmmoPrice());
        }
    }


    /**
     * Adds at most one gun round per call, taking one price worth of ammo from the first matching
     * stack that holds it alone. Rounds split across stacks that are each smaller than the price
     * are not combined.
     */
    public static void onSingleReload(IGenericAmmo ammoSelector, Player player, ItemStack heldStack, IGenericGun gun) {
        int ammoLeft = gun.getAmmoLeft(heldStack);
        if (ammoLeft < gun.getMagSize(heldStack)) {
            int ammoToReload = gun.getAmmoPrice();
            boolean increaseAmmo = false;
            for (ItemStack stack : player.m_150109_().f_35974_) {
                if (stack.m_41720_() instanceof IGenericAmmo ammo) {
                    if (ammo.getAmmo() == ammoSelector.getAmmo()) {
                        int ammoCount = ammo.getAmmoLeft(stack);
                        if (ammoCount >= ammoToReload) {
                            stack.m_41721_(stack.m_41773_() + ammoToReload);
                            if (stack.m_41773_() == stack.m_41776_()) {
                                stack.m_41764_(0);
                            }
                            increaseAmmo = true;
                            // Stops after one stack, so only one price is consumed.
                            break;
                        }
                    }
                }
            }
            if (increaseAmmo) {
                gun.setAmmoLeft(heldStack, ammoLeft + 1);
            } else {
                // When no stack can pay, the ReloadingHandler's current taskMain is told to end if
                // it is an IBreakableReloading.
                if (ReloadingHandler.INSTANCE.taskMain instanceof IBreakableReloading task) {
                    task.end();
                }
            }
        }
    }

    @Override
    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        return 0;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level levelIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237115_("tooltip.gunscraft.ammo_point"));
        // Shows remaining over total, e.g. "1800 / 2100", computed from getDamage rather than
        // getAmmoLeft.
        tooltip.add(Component.m_237119_().m_130946_(stack.m_41776_() - getDamage(stack) + " / " + stack.m_41776_()));
    }
}
