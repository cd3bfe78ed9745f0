// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (host stub: only what gunscraft calls).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity causingEntity;

    /**
     * The direct entity argument is dropped here; Minecraft keeps it for getDirectEntity.
     */
    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    /** type */
    public DamageType m_269415_() {
        return type.m_203334_();
    }

    /** getMsgId */
    public String m_19385_() {
        return m_269415_().f_268677_();
    }

    /** getEntity: the entity responsible */
    public Entity m_7639_() {
        return causingEntity;
    }

    @Override
    public String toString() {
        return "DamageSource (" + m_19385_() + ")";
    }
}
