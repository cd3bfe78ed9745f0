/*
 * Defines a two-shell shotgun item on MagShotGun that can fire every loaded shell with one shot in
 * fire mode 4. In that mode shoot spends up to chamberCount rounds at once, stamps the shot time
 * into the player's status capability and spawns pellets through PumpActionShotGun.shotGunShoot;
 * other modes fall back to MagShotGun. A muzzle flash state string is refreshed from ammo count
 * and fire mode after reload and before preShoot and shoot. The tooltip shows damage as base
 * damage times bulletPreShot.
 */
package sheridan.gunscraft.items.guns.regular;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import sheridan.gunscraft.capability.PlayerStatusProvider;
import sheridan.gunscraft.config.CommonConfig;
import sheridan.gunscraft.data.GunProperties;
import sheridan.gunscraft.items.guns.MagShotGun;
import sheridan.gunscraft.items.guns.PumpActionShotGun;

public class Beretta686 extends MagShotGun {

    public Beretta686() {
        // The 8 and 1.4f after the textures go to MagShotGun; shoot passes the same 8 as the first
        // argument of shotGunShoot. Fire modes are {0,4}, and mode 4 is the one handled in shoot
        // below.
        super(new Item.Properties().m_41487_(1), false, new int[]{0, 4}, "item.beretta_686.fire", "item.m870.reload",2,"beretta_686","shotgun","shotgun",
                new ResourceLocation[]{
                        new ResourceLocation("gunscraft","textures/guns/beretta_686/beretta_686_basic.png")
                },
                8,1.4f,
                new GunProperties()
                        .setBaseMagSize(2)
                        .setBaseSpread(1.7f)
                        .setMaxSpread(2.7f)
                        .setSpreadPreShoot(1.4f)
                        .setShootDelay(10)
                        .setReloadLength(64)
                        .setFullReloadLength(64)
                        .setAdsSpeed(4.5f)
                        .setRecoilUp(6.5f)
                        .setRecoilRandom(1.0f)
                        .setRecoilDec(3.0f)
                        .setAmmoPrice(5)
                        .setFireSoundVol(4.5f)
        );
    }

    /**
     * Returns false, so this gun reports that shooting creates no bullet shell.
     */
    @Override
    public boolean shootCreateBulletShell() {
        return false;
    }

    @Override
    public void reload(ItemStack gun, LivingEntity livingEntity,boolean mainHand) {
        // The flash state is set after super.reload has run, so it reads the ammo count left by
        // the reload.
        super.reload(gun,livingEntity,mainHand);
        handleMuzzleFlashState(gun);
    }

    /**
     * With 2 rounds, mode 4 gives "volley" and any other mode gives "normal". With 1 round or
     * fewer it gives "normal_down". A count above 2 leaves the current state unchanged.
     */
    private void handleMuzzleFlashState(ItemStack gun){
        int fireMode = getFireMode(gun);
        int ammoLeft = getAmmoLeft(gun);

        if (ammoLeft == 2) {
            if (fireMode == 4) {
                setMuzzleFlashState(gun, "volley");
            }else {
                setMuzzleFlashState(gun, "normal");
            }
        }else if(ammoLeft <= 1) {
            setMuzzleFlashState(gun, "normal_down");
        }
    }

    @Override
    public boolean preShoot(ItemStack gun, LivingEntity shooter, boolean mainHand) {
        // Refreshing before super.preShoot makes the state match the current rounds and mode
        // before the superclass runs.
        handleMuzzleFlashState(gun);
        return super.preShoot(gun,shooter,mainHand);
    }

    @Override
    public void shoot(ItemStack gun, LivingEntity shooter, boolean mainHand, float spread) {
        handleMuzzleFlashState(gun);
        int fireMode = getFireMode(gun);
        if(fireMode == 4){
            int ammoLeft = getAmmoLeft(gun);
            // Never fires more rounds than are loaded. For example, if chamberCount is 2 and 1
            // round is left, one round is fired and ammo drops to 0.
            int bulletToShoot = Math.min(chamberCount, ammoLeft);
            // In mode 4, non-player shooters and an empty gun do nothing and still return without
            // reaching super.shoot.
            if ((ammoLeft > 0) && (shooter instanceof Player)) {
                Player player = (Player) shooter;
                // Ammo is kept only when m_7500_ returns true and
                // CommonConfig.getCreativeModeUseAmmo() is false.
                boolean shouldUseAmmo = !player.m_7500_() || CommonConfig.getCreativeModeUseAmmo();
                // Stamps the current time on the side that matches the hand used and sets
                // dataChanged. The lambda runs only if the capability is present.
                player.getCapability(PlayerStatusProvider.CAPABILITY).ifPresent(playerStatus->{
                    if(mainHand){
                        playerStatus.lastShootRight = System.currentTimeMillis();
                    }else{
                        playerStatus.lastShootLeft = System.currentTimeMillis();
                    }
                    playerStatus.dataChanged = true;
                });
                if(shouldUseAmmo)
                    setAmmoLeft(gun, ammoLeft - bulletToShoot);
                // Pellets are spawned only when m_5776_() on the shooter's level is false and
                // projectileData is set. bulletToShoot and this.gunSpread are passed along.
                if (!shooter.m_9236_().m_5776_() && properties.projectileData != null)
                    PumpActionShotGun.shotGunShoot(8,bulletToShoot, spread,this.gunSpread,shooter, properties.projectileData,this);
            }
            // Returning here keeps mode 4 from also running MagShotGun's shoot.
            return;
        }
        super.shoot(gun, shooter, mainHand, spread);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level p_41422_, List<Component> tooltipComponents, TooltipFlag p_41424_) {
        // Damage reads as base damage times bulletPreShot; for example, a base of 5 with
        // bulletPreShot 8 shows as " 5 x 8".
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.damage").m_130946_(" "+properties.projectileData.getBaseDamage(this)+" x "+bulletPreShot));
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.max_spread").m_130946_(" "+this.getMaxSpread(itemStack)));
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.min_spread").m_130946_(" "+this.getMinSpread(itemStack)));
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.speed").m_130946_(" "+this.properties.projectileData.getSpeed(this)));
        // The reload length divided by 20.0f is shown in seconds, so 64 reads as 3.2 s.
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.reload_len").m_130946_(" "+this.getBaseReloadLength(itemStack)/20.0f+" s"));
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.recoil").m_130946_(" "+this.getRecoilUp(itemStack)));
        // This line and the effective range line replace a "$" in the translated text with the
        // value instead of appending it.
        tooltipComponents.add(Component.m_237119_().m_130946_(Component.m_237115_("tooltip.gunscraft.ammo_price").getString().replace("$",""+this.getAmmoPrice())));
        tooltipComponents.add(Component.m_237115_("tooltip.gunscraft.ammo_use").m_130946_(" "+Component.m_237115_(this.ammoSelector.getAmmo().m_5524_()).getString()));
        tooltipComponents.add(Component.m_237119_().m_130946_(Component.m_237115_("tooltip.gunscraft.effective_range").getString().replace("$",""+this.properties.projectileData.getEffectiveRange(this))));
    }
}
