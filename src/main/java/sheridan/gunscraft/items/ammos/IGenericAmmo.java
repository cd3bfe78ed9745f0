/*
 * Contract for ammo items: shot callbacks, the GenericAmmo that reload code matches by identity,
 * and reading and writing a stack's round count.
 */
package sheridan.gunscraft.items.ammos;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

import sheridan.gunscraft.items.guns.IGenericGun;

public interface IGenericAmmo {

    void onShoot(LivingEntity shooter, IGenericGun gun);

    void onShoot(LivingEntity shooter, IGenericGun gun, Vector3f aimRay);

    GenericAmmo getAmmo();

    int getAmmoLeft(ItemStack stack);

    void setAmmoLeft(ItemStack stack, int count);

}
