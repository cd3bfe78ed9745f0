/*
 * Maps entity types to head hitboxes and builds a world-space box for a given entity. The static
 * block registers one shared humanoid box for fifteen types. getBox returns null for types that
 * are not listed, so callers test contains first. createAABB centres the box on the entity's
 * m_20185_ and m_20189_ and spans it around eyeY, so a fresh box follows the entity on every call.
 */
package sheridan.gunscraft.entities.projectile.utils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.AABB;

public class HeadBox {
    private static final Map<EntityType<?>, HeadBox> BOXES = new HashMap<>();

    static {
        // humanoid heads: 8 pixels (0.5 blocks) wide, eyes a little below the middle of the head
        HeadBox humanoid = new HeadBox(0.5f, 0.25f, 0.3f);
        BOXES.put(EntityType.f_20532_, humanoid); // player
        BOXES.put(EntityType.f_20501_, humanoid); // zombie
        BOXES.put(EntityType.f_20458_, humanoid); // husk
        BOXES.put(EntityType.f_20562_, humanoid); // drowned
        BOXES.put(EntityType.f_20530_, humanoid); // zombie villager
        BOXES.put(EntityType.f_20524_, humanoid); // skeleton
        BOXES.put(EntityType.f_20481_, humanoid); // stray
        BOXES.put(EntityType.f_20497_, humanoid); // wither skeleton
        BOXES.put(EntityType.f_20511_, humanoid); // piglin
        BOXES.put(EntityType.f_20531_, humanoid); // zombified piglin
        BOXES.put(EntityType.f_20513_, humanoid); // pillager
        BOXES.put(EntityType.f_20493_, humanoid); // vindicator
        BOXES.put(EntityType.f_20568_, humanoid); // evoker
        BOXES.put(EntityType.f_20495_, humanoid); // witch
        BOXES.put(EntityType.f_20492_, humanoid); // villager
    }

    /**
     * Full horizontal side length; the box extends half of it in each direction.
     */
    private final float width;
    /**
     * Distance the box reaches below eyeY.
     */
    private final float belowEyes;
    /**
     * Distance the box reaches above eyeY.
     */
    private final float aboveEyes;

    public HeadBox(float width, float belowEyes, float aboveEyes) {
        this.width = width;
        this.belowEyes = belowEyes;
        this.aboveEyes = aboveEyes;
    }

    public static boolean contains(EntityType<?> type) {
        return BOXES.containsKey(type);
    }

    public static HeadBox getBox(EntityType<?> type) {
        return BOXES.get(type);
    }

    /**
     * With the humanoid box, an entity at x = 0 with eyeY = 10 gets x from -0.25 to 0.25 and y
     * from 9.75 to 10.3.
     */
    public AABB createAABB(Entity entity) {
        double half = width / 2;
        double eyeY = entity.m_20188_();
        return new AABB(entity.m_20185_() - half, eyeY - belowEyes, entity.m_20189_() - half,
                entity.m_20185_() + half, eyeY + aboveEyes, entity.m_20189_() + half);
    }
}
