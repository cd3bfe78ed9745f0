package sheridan.gunscraft.capability;

/**
 * What other players need to see of a player's guns (shot timing, chambering, reloading, aiming).
 * The server holds it; whoever changes it sets dataChanged, and the server then sends it to the
 * player and the players tracking it (PlayerStatusEvents).
 */
public class PlayerStatus {
    public static final PlayerStatus EMPTY = new PlayerStatus();

    public long lastShootRight;
    public long lastShootLeft;
    public long lastChamber;
    public boolean reloading;
    public boolean aiming;
    public boolean dataChanged;
}
