// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity (host stub: only what gunscraft calls).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in dropped item: holds its stack at a position (no physics); players touching it pick it up. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    @Override
    protected void m_8097_() {
    }

    /** playerTouch: on the server the player takes what fits in its inventory; an emptied item entity vanishes (no pick-up delay in the stand-in) */
    public void m_6123_(Player player) {
        if (!m_9236_().f_46443_) {
            int count = item.m_41613_();
            if (player.m_150109_().m_36054_(item) && item.m_41619_()) {
                m_146870_();
                item.m_41764_(count);
            }
        }
    }

    /** getItem */
    public ItemStack m_32055_() {
        return item;
    }

    /** setItem */
    public void m_32045_(ItemStack stack) {
        this.item = stack;
    }

    @Override
    public String toString() {
        return "ItemEntity[" + item + "]";
    }
}
