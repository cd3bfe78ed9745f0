/*
 * Lets a packet type write a message to a FriendlyByteBuf, read one back, and act on it with the
 * network context.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 网络包的编码、解码与处理
 */
public interface IPacket<T> {

    void encode(T message, FriendlyByteBuf buffer);

    T decode(FriendlyByteBuf buffer);

    void handle(T message, Supplier<NetworkEvent.Context> supplier);

}
