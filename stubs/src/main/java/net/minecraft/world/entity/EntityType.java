// Stand-in for Minecraft's net.minecraft.world.entity.EntityType (host stub: only what gunscraft calls).
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every mob type here builds a plain Mob, whereas the game builds each mob's own class, so a
 * zombie type makes a Zombie there.
 */
public class EntityType<T extends Entity> {
    /** PLAYER (players are made by the stand-in's ModLoader, not by this factory) */
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ =
            register("player", new EntityType<>((type, level) -> null, 0.6F, 1.8F));
    /** ITEM */
    public static final EntityType<net.minecraft.world.entity.item.ItemEntity> f_20461_ =
            register("item", new EntityType<>(net.minecraft.world.entity.item.ItemEntity::new, 0.25F, 0.25F));
    /** ZOMBIE */
    public static final EntityType<Mob> f_20501_ = register("zombie", new EntityType<>(Mob::new, 0.6F, 1.95F));
    /** HUSK */
    public static final EntityType<Mob> f_20458_ = register("husk", new EntityType<>(Mob::new, 0.6F, 1.95F));
    /** DROWNED */
    public static final EntityType<Mob> f_20562_ = register("drowned", new EntityType<>(Mob::new, 0.6F, 1.95F));
    /** ZOMBIE_VILLAGER */
    public static final EntityType<Mob> f_20530_ = register("zombie_villager", new EntityType<>(Mob::new, 0.6F, 1.95F));
    /** SKELETON */
    public static final EntityType<Mob> f_20524_ = register("skeleton", new EntityType<>(Mob::new, 0.6F, 1.99F));
    /** STRAY */
    public static final EntityType<Mob> f_20481_ = register("stray", new EntityType<>(Mob::new, 0.6F, 1.99F));
    /** WITHER_SKELETON */
    public static final EntityType<Mob> f_20497_ = register("wither_skeleton", new EntityType<>(Mob::new, 0.7F, 2.4F));
    /** PIGLIN */
    public static final EntityType<Mob> f_20511_ = register("piglin", new EntityType<>(Mob::new, 0.6F, 1.95F));
    /** ZOMBIFIED_PIGLIN */
    public static final EntityType<Mob> f_20531_ = register("zombified_piglin", new EntityType<>(Mob::new, 0.6F, 1.95F));
    /** PILLAGER */
    public static final EntityType<Mob> f_20513_ = register("pillager", new EntityType<>(Mob::new, 0.6F, 1.95F));
    /** VINDICATOR */
    public static final EntityType<Mob> f_20493_ = register("vindicator", new EntityType<>(Mob::new, 0.6F, 1.95F));
    /** EVOKER */
    public static final EntityType<Mob> f_20568_ = register("evoker", new EntityType<>(Mob::new, 0.6F, 1.95F));
    /** WITCH */
    public static final EntityType<Mob> f_20495_ = register("witch", new EntityType<>(Mob::new, 0.6F, 1.95F));
    /** VILLAGER */
    public static final EntityType<Mob> f_20492_ = register("villager", new EntityType<>(Mob::new, 0.6F, 1.95F));

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;

    /** Stand-in constructor: the mob category is not modelled. */
    public EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityType<T> type) {
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    /** create */
    public T m_20615_(Level level) {
        // No feature-flag check is made here: the game returns null for a type that is not enabled
        // in the level, while this stub always calls the factory.
        return factory.m_20721_(this, level);
    }

    /** getWidth */
    public float m_20678_() {
        return width;
    }

    /** getHeight */
    public float m_20679_() {
        return height;
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key != null ? key.toString() : super.toString();
    }

    public interface EntityFactory<T extends Entity> {
    /** create */
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** clientTrackingRange (in chunks): the stand-in sends every entity to the client, so it is not kept */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        /** updateInterval (ticks between position updates): the stand-in updates every tick, so it is not kept */
        public Builder<T> m_20717_(int interval) {
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height);
        }
    }
}
