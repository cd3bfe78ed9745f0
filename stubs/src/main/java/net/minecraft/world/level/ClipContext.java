// Stand-in for Minecraft's net.minecraft.world.level.ClipContext (host stub: only what gunscraft calls).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
        this.entity = entity;
    }

    /** getFrom */
    public Vec3 m_45702_() {
        return from;
    }

    /** getTo */
    public Vec3 m_45693_() {
        return to;
    }

    /**
     * One mode each here; the real enums add OUTLINE, VISUAL, SOURCE_ONLY and ANY.
     */
    public enum Block {
        COLLIDER
    }

    public enum Fluid {
        NONE
    }
}
