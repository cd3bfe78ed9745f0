/*
 * GenericAmmo item built with 1600 as its per-item amount.
 */
package sheridan.gunscraft.items.ammos.regluar;

import sheridan.gunscraft.items.ammos.GenericAmmo;

public class RifleAmmoProvider extends GenericAmmo {
    public RifleAmmoProvider() {
        super(1600);
    }
}
