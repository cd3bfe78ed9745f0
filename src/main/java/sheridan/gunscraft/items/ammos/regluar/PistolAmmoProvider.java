/*
 * GenericAmmo item built with 2100 as its per-item amount.
 */
package sheridan.gunscraft.items.ammos.regluar;

import sheridan.gunscraft.items.ammos.GenericAmmo;

public class PistolAmmoProvider extends GenericAmmo {

    public PistolAmmoProvider() {
        super(2100);
    }
}
