/*
 * Packet type with no fields: encode writes nothing, decode returns null, and handle has an empty
 * body.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PlaySoundPacket implements IPacket<PlaySoundPacket>
{
    @Override
    public void encode(PlaySoundPacket message, FriendlyByteBuf buffer) {

    }

    @Override
    public PlaySoundPacket decode(FriendlyByteBuf buffer)
    {
        return null;
    }

    @Override
    public void handle(PlaySoundPacket message, Supplier<NetworkEvent.Context> supplier)
    {

    }
}
