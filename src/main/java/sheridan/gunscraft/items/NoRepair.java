package sheridan.gunscraft.items;

/**
 * marker: an item whose durability is a stored amount (ammo points, cash), never repaired
 */
public interface NoRepair {
}
