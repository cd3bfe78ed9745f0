/*
 * Declares a single no-argument end hook for implementing types.
 */
package sheridan.gunscraft.items.guns;

public interface IBreakableReloading {

    void end();

}
