/*
 * GenericAmmo item built with 1000 as its per-item amount.
 */
package sheridan.gunscraft.items.ammos.regluar;

import sheridan.gunscraft.items.ammos.GenericAmmo;

public class BigCaliberAmmoProvider extends GenericAmmo {

    public BigCaliberAmmoProvider() {
        super(1000);
    }
}
