/*
 * Declares an empty class with no fields or methods.
 */
package sheridan.gunscraft.world;

public class OreGen {
}
