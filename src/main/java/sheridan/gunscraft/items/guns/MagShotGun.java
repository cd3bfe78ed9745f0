/*
 * Magazine-fed GenericGun that fires a shotgun spread: each shot spawns bulletPreShot projectiles
 * through PumpActionShotGun.shotGunShoot.
 */
package sheridan.gunscraft.items.guns;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

import sheridan.gunscraft.data.GunProperties;

public class MagShotGun extends GenericGun {

    /**
     * Projectiles per shot; a value of zero or less spawns none.
     */
    public int bulletPreShot;
    /**
     * Added to the per-shot spread passed in, not multiplied.
     */
    public float gunSpread;

    public MagShotGun(Item.Properties props, boolean canHoldInOneHand, int[] fireModes, String normalFireSound, String normalReloadSound, int chamberCount, String seriesName, String bulletType, String type, ResourceLocation[] textures, int bulletPreShot, float gunSpread, GunProperties properties) {
        super(props, canHoldInOneHand, fireModes, normalFireSound, normalReloadSound, chamberCount, seriesName, bulletType, type, textures, properties);
        this.bulletPreShot = bulletPreShot;
        this.gunSpread = gunSpread;
    }

    @Override
    protected void spawnProjectiles(Player player, float spread) {
        // One shell per shot, so exactly bulletPreShot projectiles, each given spread + gunSpread.
        PumpActionShotGun.shotGunShoot(bulletPreShot, 1, spread, gunSpread, player, properties.projectileData, this);
    }
}
