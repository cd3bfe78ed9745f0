package sheridan.gunscraft.items;

// durability is a stored amount (ammo points, cash), not wear
public interface NoRepair {
}
