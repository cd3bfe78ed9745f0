/*
 * GenericAmmo item built with 500 as its per-item amount.
 */
package sheridan.gunscraft.items.ammos.regluar;

import sheridan.gunscraft.items.ammos.GenericAmmo;

public class ShotgunAmmoProvider extends GenericAmmo {

    public ShotgunAmmoProvider() {
        super(500);
    }
}
