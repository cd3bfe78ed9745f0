/*
 * Plain per-player state carried by the PlayerStatusProvider capability; EMPTY is a single shared
 * fallback instance.
 */
package sheridan.gunscraft.capability;

public class PlayerStatus {
    public static final PlayerStatus EMPTY = new PlayerStatus();

    public long lastShootRight;
    public long lastShootLeft;
    public long lastChamber;
    public boolean reloading;
    public boolean aiming;
    public boolean dataChanged;
}
