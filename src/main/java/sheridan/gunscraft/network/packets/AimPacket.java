/*
 * Empty class with no fields, methods or interfaces.
 */
package sheridan.gunscraft.network.packets;

public class AimPacket
{

}
