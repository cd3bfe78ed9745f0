package sheridan.gunscraft.items.guns;

/**
 * a reloading task that may be stopped before it is complete (shell-by-shell reload)
 */
public interface IBreakableReloading {

    void end();

}
