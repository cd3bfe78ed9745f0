/*
 * Shell-by-shell reloading shotgun built on BoltActionGun. Firing goes through the static
 * shotGunShoot, which MagShotGun also uses. preReload hands reload timing to
 * RegularShotGun.preShellReload with handleClientReload as the callback; that callback plays the
 * insert sound and calls reloadSingle at fixed ticks. reload adds rounds for players through
 * GenericAmmo.onSingleReload.
 */
package sheridan.gunscraft.items.guns;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.ammos.GenericAmmo;
import sheridan.gunscraft.items.guns.utils.ProjectileData;
import sheridan.gunscraft.sounds.SoundEvents;

public class PumpActionShotGun extends BoltActionGun {

    public int bulletPreShot;
    public float gunSpread;
    public String insertShellSound;
    // tick inside a shell cycle at which the shell goes in
    public int insertShellTick;
    // ticks before the first shell cycle
    public int reloadStartDelay;

    public PumpActionShotGun(Item.Properties props, int[] fireModes, String normalFireSound, String normalReloadSound, int chamberCount, String seriesName, String bulletType, String type, ResourceLocation[] textures, int chamberDelay, int chamberLength, int chamberSoundTick, long chamberDelayMs, String chamberSound, int bulletPreShot, float gunSpread, String insertShellSound, int insertShellTick, int reloadStartDelay, GunProperties properties) {
        super(props, fireModes, normalFireSound, normalReloadSound, chamberCount, seriesName, bulletType, type, textures, chamberDelay, chamberLength, chamberSoundTick, chamberDelayMs, chamberSound, properties);
        this.bulletPreShot = bulletPreShot;
        this.gunSpread = gunSpread;
        this.insertShellSound = insertShellSound;
        this.insertShellTick = insertShellTick;
        this.reloadStartDelay = reloadStartDelay;
    }

    public static void shotGunShoot(int pellets, int shells, float spread, float gunSpread, LivingEntity shooter, ProjectileData data) {
        // Uses the shooter's m_21205_() item as the gun when it is an IGenericGun, and null
        // otherwise.
        shotGunShoot(pellets, shells, spread, gunSpread, shooter, data, shooter.m_21205_().m_41720_() instanceof IGenericGun gun ? gun : null);
    }

    public static void shotGunShoot(int pellets, int shells, float spread, float gunSpread, LivingEntity shooter, ProjectileData data, IGenericGun gun) {
        // Only players spawn projectiles; any other shooter fires nothing.
        if (shooter instanceof Player player) {
            // Spawns pellets * shells projectiles, all aimed along the same m_20154_() vector with
            // spread + gunSpread. For example, 8 pellets and 2 shells with spread 1.5 and
            // gunSpread 3 give 16 projectiles at 4.5.
            for (int i = 0; i < pellets * shells; i++) {
                data.spawnProjectile(player, player.m_20154_(), spread + gunSpread, gun);
            }
        }
    }

    @Override
    protected void spawnProjectiles(Player player, float spread) {
        shotGunShoot(bulletPreShot, 1, spread, gunSpread, player, properties.projectileData, this);
    }

    @Override
    public boolean preReload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        return RegularShotGun.preShellReload(this, stack, entity, mainHand, 0, this::handleClientReload);
    }

    @Override
    public void reload(ItemStack stack, LivingEntity entity, boolean mainHand) {
        if (entity instanceof Player player) {
            GenericAmmo.onSingleReload(ammoSelector, player, stack, this);
        }
    }

    public void handleClientReload(RegularShotGun.ReloadingTask t, Player player) {
        // Shells go in at reloadStartDelay + reloadedCount * reloadLength + insertShellTick. With
        // delay 10, reloadLength 12 and insertShellTick 6, reloadedCount 0 fires at tick 16 and
        // reloadedCount 1 at tick 28. The check matches only that exact tick.
        if (t.tick == reloadStartDelay + t.reloadedCount * properties.reloadLength + insertShellTick) {
            SoundEvents.postSound(insertShellSound, player, 1, 1);
            t.reloadSingle();
        }
    }
}
