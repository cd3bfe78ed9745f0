/*
 * GenericAmmo item built with 1500 as its per-item amount.
 */
package sheridan.gunscraft.items.ammos.regluar;

import sheridan.gunscraft.items.ammos.GenericAmmo;

public class SniperAmmoProvider extends GenericAmmo {
    public SniperAmmoProvider() {
        super(1500);
    }
}
