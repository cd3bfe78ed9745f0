// Stand-in for Minecraft's net.minecraft.world.entity.Mob (host stub: only what gunscraft calls).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** Stand-in mob (the vanilla mob types gunscraft names are made of it): a living entity without AI. */
public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
