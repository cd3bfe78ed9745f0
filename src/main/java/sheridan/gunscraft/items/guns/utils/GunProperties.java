/*
 * Groups nested holder types for gun data: GunProperty stores magazine, spread, recoil, aim speed,
 * fire delay, texture and ammo price values, while ProjectileProperty holds nothing yet.
 */
package sheridan.gunscraft.items.guns.utils;

import net.minecraft.resources.ResourceLocation;

public class GunProperties {

    public static class GunProperty{
        private int baseMagSize;
        private float baseSpread;
        private float maxSpread;
        private float spreadPreShoot;
        /**
         * Only shootDelay, textures and isFreeBlot are public; the other fields have no accessors
         * in this class.
         */
        public int shootDelay;
        public ResourceLocation[] textures;
        private float adsSpeed;
        private float recoilUp;
        private float recoilRandom;
        private float recoilDec;
        private int ammoPrice;
        public boolean isFreeBlot;
    }
    public static class ProjectileProperty{

    }
}
