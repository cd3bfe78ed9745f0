// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (host stub: only what gunscraft calls).
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in living entity: health (max 20), hurt with the vanilla invulnerability window, death, held items. */
public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;
    private float lastHurt;
    /** yHeadRot, yHeadRotO */
    public float f_20885_;
    public float f_20886_;
    /** hurtTime */
    public int f_20916_;
    /** deathTime */
    public int f_20919_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        f_20886_ = f_20885_;
        if (f_20916_ > 0) {
            --f_20916_;
        }
        if (m_21224_()) {
            ++f_20919_;
            // Removes the entity on either side here; Minecraft removes it after 20 death ticks
            // only on the server.
            if (f_20919_ >= 20 && !m_213877_() && !(this instanceof net.minecraft.world.entity.player.Player)) {
                m_142687_(RemovalReason.KILLED);
            }
        }
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** setHealth */
    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    /** getMaxHealth */
    public float m_21233_() {
        // Fixed here; Minecraft reads the max-health attribute.
        return 20.0F;
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    /** hurt: server side only; within the invulnerability window only the part above the last hit counts */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Minecraft also rejects sources the entity is invulnerable to and hits blocked by a
        // shield; this stub skips both checks.
        if (m_9236_().f_46443_ || m_21224_()) {
            return false;
        }
        if ((float) f_19802_ > 10.0F) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            actuallyHurt(amount);
            f_20916_ = 10;
        }
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    private void actuallyHurt(float amount) {
        // The full amount comes off here; Minecraft first applies armor, effects and absorption.
        m_21153_(health - amount);
    }

    /** die */
    public void m_6667_(DamageSource source) {
    }

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    /** getOffhandItem */
    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }
}
