/*
 * Base item for the guns: fixed stats live in a GunProperties object, and per-stack state lives in
 * NBT as ammo_left, fire_mode and a modifiable_data compound of attachment multipliers. Each stat
 * getter multiplies a base property by a rate from that compound, reading the default compound
 * without writing it when the stack has none. On the client, preShoot checks the hand, reload
 * tasks, the shot delay on the shared ClientEvents.clientTime and the ammo, then applies spread,
 * recoil and a sprint break; shoot then stamps the capability, spends a round and spawns
 * projectiles when the level check allows. preReload chooses a full or normal reload and hands
 * ReloadingHandler a task, and reload passes the work to GenericAmmo.
 */
package sheridan.gunscraft.items.guns;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.ClientGlobalWeaponTranslator;
import sheridan.gunscraft.ClientWeaponStatus;
import sheridan.gunscraft.Clients;
import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.events.ClientEvents;
import sheridan.gunscraft.events.IReloadingTask;
import sheridan.gunscraft.events.ReloadingHandler;
import sheridan.gunscraft.items.BaseItem;
import sheridan.gunscraft.items.ammos.GenericAmmo;
import sheridan.gunscraft.items.ammos.IGenericAmmo;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsMapGenerator;
import sheridan.gunscraft.items.guns.utils.ProjectileData;
import sheridan.gunscraft.render.GunRenderer;
import sheridan.gunscraft.sounds.SoundEvents;

public abstract class GenericGun extends BaseItem implements IGenericGun {

    /**
     * Replaced with a new object as a whole by Clients.syncGunProperties.
     */
    public GunProperties properties;
    public boolean canHoldInOneHand;
    /**
     * The first entry is the default mode and switchFireMode steps through them in order, so the
     * array must not be empty.
     */
    public int[] fireModes;
    public String normalFireSound;
    public String normalReloadSound;
    public int chamberCount;
    public String seriesName;
    public String bulletType;
    public String type;
    public ResourceLocation[] textures;
    public IGenericAmmo ammoSelector;
    public AttachmentsMapGenerator attachmentsMapGenerator;

    // client: game time (ms, 50 per client tick) of the last shot per hand, for the shoot delay
    private static long lastShootMain = Long.MIN_VALUE / 2;
    /**
     * Static, so every gun shares one timer per hand. Both start at half of Long.MIN_VALUE so that
     * now - last stays positive and larger than any delay; with Long.MIN_VALUE itself, 0 - last
     * would overflow to a negative number and block the first shot.
     */
    private static long lastShootOff = Long.MIN_VALUE / 2;

    public GenericGun(Item.Properties props, boolean canHoldInOneHand, int[] fireModes, String normalFireSound, String normalReloadSound, int chamberCount, String seriesName, String bulletType, String type, ResourceLocation[] textures, GunProperties properties) {
        super(props);
        this.canHoldInOneHand = canHoldInOneHand;
        this.fireModes = fireModes;
        this.normalFireSound = normalFireSound;
        this.normalReloadSound = normalReloadSound;
        this.chamberCount = chamberCount;
        this.seriesName = seriesName;
        this.bulletType = bulletType;
        this.type = type;
        this.textures = textures;
        this.properties = properties;
    }

    public void setProjectileData(ProjectileData projectileData) {
        this.properties.projectileData = projectileData;
    }

    public void setAmmoSelector(IGenericAmmo ammoSelector) {
        this.ammoSelector = ammoSelector;
    }

    public void setAttachmentsMapGenerator(AttachmentsMapGenerator attachmentsMapGenerator) {
        this.attachmentsMapGenerator = attachmentsMapGenerator;
    }

    public AttachmentsMapGenerator getAttachmentsMapGenerator() {
        return attachmentsMapGenerator;
    }

    @Override
    public boolean canHoldInOneHand() {
        return canHoldInOneHand;
    }

    @Override
    public boolean isPistol() {
        return properties.isPistol;
    }

    @Override
    public String getSeriesName() {
        return seriesName;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getAmmoPrice() {
        return properties.ammoPrice;
    }

    @Override
    public int getAmmoLeft(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag reads as empty.
        return tag == null ? 0 : tag.m_128451_("ammo_left");
    }

    @Override
    public void setAmmoLeft(ItemStack stack, int count) {
        stack.m_41784_().m_128405_("ammo_left", count);
    }

    @Override
    public CompoundTag getModifiableData(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // The defaults are copied into the stack only once, and the compound returned is the one
        // stored, so setters that write into it change the stack.
        if (!tag.m_128441_("modifiable_data")) {
            tag.m_128365_("modifiable_data", properties.getInitialAttachmentModifiableTag());
        }
        return tag.m_128469_("modifiable_data");
    }

    // reads the modifiable data without writing it into a stack that has none yet
    private CompoundTag readModifiableData(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("modifiable_data")) {
            return tag.m_128469_("modifiable_data");
        }
        return properties.getInitialAttachmentModifiableTag();
    }

    @Override
    public int getMagSize(ItemStack stack) {
        return readModifiableData(stack).m_128451_("mag_size");
    }

    @Override
    public void setMagSize(ItemStack stack, int magSize) {
        getModifiableData(stack).m_128405_("mag_size", magSize);
    }

    /**
     * For example a baseSpread of 2 with min_spread_rate 0.8 gives 1.6; a rate missing from the
     * compound reads as 0, so the stat becomes 0.
     */
    public float getMinSpread(ItemStack stack) {
        return properties.baseSpread * readModifiableData(stack).m_128457_("min_spread_rate");
    }

    public float getMaxSpread(ItemStack stack) {
        return properties.maxSpread * readModifiableData(stack).m_128457_("max_spread_rate");
    }

    /**
     * The spread added per shot in preShoot.
     */
    public float getSpreadPreShoot(ItemStack stack) {
        return properties.spreadPreShoot * readModifiableData(stack).m_128457_("spread_pre_shoot_rate");
    }

    /**
     * ClientEvents turns this into a per-tick aiming step by multiplying it by 0.025.
     */
    public float getAdsSpeed(ItemStack stack) {
        return properties.adsSpeed * readModifiableData(stack).m_128457_("ads_speed_rate");
    }

    public float getRecoilUp(ItemStack stack) {
        return properties.recoilUp * readModifiableData(stack).m_128457_("recoil_up_rate");
    }

    public float getRecoilRandom(ItemStack stack) {
        return properties.recoilRandom * readModifiableData(stack).m_128457_("recoil_random_rate");
    }

    public float getFireSoundVol(ItemStack stack) {
        return properties.fireSoundVol * readModifiableData(stack).m_128457_("fire_sound_vol_rate");
    }

    public float getFireSoundPitch(ItemStack stack) {
        return properties.fireSoundPitch * readModifiableData(stack).m_128457_("fire_sound_pitch_rate");
    }

    // the shot's sound, played by each side once per shot
    public void playFireSound(ItemStack stack, Player player) {
        SoundEvents.playSound(normalFireSound, player, getFireSoundVol(stack), getFireSoundPitch(stack));
    }

    /**
     * In ticks; the tooltip divides by 20 to show seconds.
     */
    public int getBaseReloadLength(ItemStack stack) {
        return properties.reloadLength;
    }

    public int getFullReloadLength(ItemStack stack) {
        return properties.fullReloadLength;
    }

    /**
     * Only fire mode 1 in ClientEvents.handleFire reads this.
     */
    public int getBurstCount() {
        return properties.burstCount;
    }

    public void setMuzzleFlashState(ItemStack stack, String state) {
        getModifiableData(stack).m_128359_("muzzle_flash_state", state);
    }

    @Override
    public int getFireMode(ItemStack stack) {
        // The stored mode, or the first entry of fireModes when the stack has none.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("fire_mode")) {
            return tag.m_128451_("fire_mode");
        }
        return fireModes[0];
    }

    public void switchFireMode(ItemStack stack) {
        int mode = getFireMode(stack);
        int index = 0;
        // If the stored mode is not in the array, the index stays 0, so the next mode written is
        // the second entry.
        for (int i = 0; i < fireModes.length; i++) {
            if (fireModes[i] == mode) {
                index = i;
                break;
            }
        }
        // Wraps around: with fireModes {0, 1, 2} and mode 2, index 2 becomes 0 and mode 0 is
        // written.
        stack.m_41784_().m_128405_("fire_mode", fireModes[(index + 1) % fireModes.length]);
    }

    public static Component getFireModeStr(int fireMode) {
        // ClientEvents.handleFire gives special handling only to 1 and 2; every other value fires
        // once per press.
        return switch (fireMode) {
            case 1 -> Component.m_237115_("screen_info.gunscraft.fire_mode_burst");
            case 2 -> Component.m_237115_("screen_info.gunscraft.fire_mode_auto");
            case 3 -> Component.m_237115_("screen_info.gunscraft.fire_mode_bolt_action");
            case 4 -> Component.m_237115_("screen_info.gunscraft.fire_mode_volley");
            default -> Component.m_237115_("screen_info.gunscraft.fire_mode_semi");
        };
    }

    public boolean shootCreateBulletShell() {
        return true;
    }

    // seconds
    protected float getSprintingBreakDelay() {
        return 0.5f;
    }

    /**
     * Checks run in this order: the off-hand permission, then any reload task (breakable reloads
     * are cancelled and the shot goes on), then the delay, then ammo. So dryFired is set only when
     * the delay would otherwise have let the gun fire.
     */
    public boolean preShoot(ItemStack stack, LivingEntity shooter, boolean mainHand) {
        if (!mainHand && !Clients.offHandStatus.holdingGun.get()) {
            return false;
        }
        ClientWeaponStatus status = mainHand ? Clients.mainHandStatus : Clients.offHandStatus;
        IReloadingTask task = mainHand ? ReloadingHandler.INSTANCE.taskMain : ReloadingHandler.INSTANCE.taskOff;
        if (task != null) {
            if (task instanceof IBreakableReloading) {
                ReloadingHandler.INSTANCE.breakTask(mainHand);
            } else {
                return false;
            }
        }
        long now = ClientEvents.clientTime;
        long last = mainHand ? lastShootMain : lastShootOff;
        // shootDelay counts in units of 10 ms: 12 gives 120 ms.
        long delay = properties.shootDelay * 10L;
        if (now - last < delay) {
            return false;
        }
        if (getAmmoLeft(stack) <= 0) {
            status.dryFired = true;
            return false;
        }
        // keeps the average rate of fire when the delay is not a whole number of ticks
        long next = now - last < delay + 50 ? last + delay : now;
        // With a delay of 120 and the clock moving 50 per tick, a shot at 150 stores 120, the next
        // at 250 stores 240 and the next at 400 stores 360, so the average stays at 120; a pause
        // of 170 or more restarts the timer from now.
        if (mainHand) {
            lastShootMain = next;
        } else {
            lastShootOff = next;
        }
        status.lastShoot = System.currentTimeMillis();
        // Spread starts from at least the minimum, grows by the per-shot amount and is capped at
        // the maximum: min 1, max 5, per shot 1.5 and current 0 give 2.5.
        Clients.bulletSpread = Math.min(getMaxSpread(stack), Math.max(Clients.bulletSpread, getMinSpread(stack)) + getSpreadPreShoot(stack));
        float recoilRandom = getRecoilRandom(stack);
        // One rotation moves by the full recoilUp and the other by a random amount within
        // ±recoilRandom.
        shooter.m_146926_(shooter.m_146909_() - getRecoilUp(stack));
        shooter.m_146922_(shooter.m_146908_() + (float) (Math.random() - 0.5) * 2 * recoilRandom);
        ClientGlobalWeaponTranslator.INSTANCE.disableSprintingTrans(getSprintingBreakDelay(), mainHand);
        return true;
    }

    /**
     * Does nothing for an empty gun or a shooter that is not a player. The capability gets
     * wall-clock time, creative players spend ammo only when the config says so, and projectiles
     * spawn only when the level's m_5776_() is false and projectileData is set.
     */
    public void shoot(ItemStack stack, LivingEntity entity, boolean mainHand, float spread) {
        int left = this.getAmmoLeft(stack);
        if (left > 0 && entity instanceof Player player) {
            long now = System.currentTimeMillis();
            player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent((status) -> {
                if (mainHand) {
                    status.lastShootRight = now;
                } else {
                    status.lastShootLeft = now;
                }
                status.dataChanged = true;
            });
            boolean useAmmo = !player.m_7500_() || CommonConfig.getCreativeModeUseAmmo();
            if (useAmmo) {
                this.setAmmoLeft(stack, left - 1);
            }
            if (!entity.m_9236_().m_5776_() && properties.projectileData != null) {
                spawnProjectiles(player, spread);
            }
        }
    }

    protected void spawnProjectiles(Player player, float spread) {
        properties.projectileData.spawnProjectile(player, player.m_20154_(), spread, this);
    }

    /**
     * Refuses when the magazine is full or GenericAmmo.preReload returns 0 or less; the entity is
     * cast to Player with no check. Returns whether ReloadingHandler accepted the task.
     */
    public boolean preReload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        int left = getAmmoLeft(stack);
        if (left >= getMagSize(stack) || GenericAmmo.preReload(ammoSelector, this, (Player) entity) <= 0) {
            return false;
        }
        ClientWeaponStatus status = mainHand ? Clients.mainHandStatus : Clients.offHandStatus;
        // A dry fire or an empty magazine gives the full reload: 0 of 30 left uses
        // fullReloadLength, 12 of 30 uses reloadLength.
        boolean isFull = status.dryFired || left == 0;
        return ReloadingHandler.INSTANCE.setTask(new ReloadingHandler.GenericReloadTask(stack, isFull ? getFullReloadLength(stack) : getBaseReloadLength(stack), mainHand, isFull));
    }

    @Override
    public void reload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        if (entity instanceof Player player) {
            GenericAmmo.onReload(ammoSelector, player, stack, this);
        }
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return GunRenderer.INSTANCE;
            }
        });
    }

    /**
     * Fills the tooltip from the stack's stats; the reload time shows as ticks over 20, so 50
     * ticks reads 2.5 s.
     */
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag flag) {
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.damage").m_130946_(" " + properties.projectileData.getBaseDamage(this)));
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.max_spread").m_130946_(" " + this.getMaxSpread(itemStack)));
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.min_spread").m_130946_(" " + this.getMinSpread(itemStack)));
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.speed").m_130946_(" " + this.properties.projectileData.getSpeed(this)));
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.reload_len").m_130946_(" " + this.getBaseReloadLength(itemStack) / 20.0f + " s"));
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.recoil").m_130946_(" " + this.getRecoilUp(itemStack)));
        // The price goes into the translated text by replacing "$", not by appending it.
        tooltipComponents.add(Component.m_237119_().m_130946_(Component.m_237115_("tooltip.gunscraft.ammo_price").getString().replace("$", "" + this.getAmmoPrice())));
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.ammo_use").m_130946_(" " + Component.m_237115_(this.ammoSelector.getAmmo().m_5524_()).getString()));
        tooltipComponents.add(Component.m_237119_().m_130946_(Component.m_237115_("tooltip.gunscraft.effective_range").getString().replace("$", "" + this.properties.projectileData.getEffectiveRange(this))));
    }
}
