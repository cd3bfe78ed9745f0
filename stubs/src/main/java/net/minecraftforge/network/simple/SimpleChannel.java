// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel (host stub: only what gunscraft calls).
package net.minecraftforge.network.simple;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Stand-in channel: sending encodes the message to bytes and queues it per direction (one queue entry per receiving
 * player for to-client packets); ModLoader.tick() takes the queues and calls {@link QueuedPacket#deliver}, which decodes
 * the bytes and runs the registered handler on the receiving side.
 */
public class SimpleChannel {
    /**
     * Sends only go into these static lists, which every channel shares, instead of onto a network
     * connection as in Forge, so nothing reaches the other side until takeQueued hands them out.
     */
    private static final List<QueuedPacket> TO_SERVER = new ArrayList<>();
    private static final List<QueuedPacket> TO_CLIENT = new ArrayList<>();

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    private record Message<MSG>(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
                                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer,
                                      Optional<NetworkDirection> networkDirection) {
        if (byIndex.containsKey(index)) {
            throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
        }
        // The direction given here is stored but never checked in this stub, unlike Forge, which
        // drops a message that arrives in the other direction.
        Message<MSG> message = new Message<>(index, messageType, encoder, decoder, messageConsumer, networkDirection);
        byIndex.put(index, message);
        byClass.put(messageType, message);
    }

    @SuppressWarnings("unchecked")
    private <MSG> byte[] encode(MSG message) {
        Message<MSG> m = (Message<MSG>) byClass.get(message.getClass());
        if (m == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(m.index());
        if (m.encoder() != null) {
            m.encoder().accept(message, buf);
        }
        return buf.toByteArray();
    }

    public <MSG> void sendToServer(MSG message) {
        byte[] bytes = encode(message);
        synchronized (SimpleChannel.class) {
            TO_SERVER.add(new QueuedPacket(this, NetworkDirection.PLAY_TO_SERVER, bytes, null));
        }
    }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) {
            sendToServer(message);
            return;
        }
        byte[] bytes = encode(message);
        synchronized (SimpleChannel.class) {
            for (ServerPlayer player : target.getPlayers()) {
                TO_CLIENT.add(new QueuedPacket(this, NetworkDirection.PLAY_TO_CLIENT, bytes, player));
            }
        }
    }

    /** Stand-in: takes (and empties) the queue of one direction. */
    public static List<QueuedPacket> takeQueued(NetworkDirection direction) {
        synchronized (SimpleChannel.class) {
            List<QueuedPacket> queue = direction == NetworkDirection.PLAY_TO_SERVER ? TO_SERVER : TO_CLIENT;
            List<QueuedPacket> out = new ArrayList<>(queue);
            queue.clear();
            return out;
        }
    }

    /** Stand-in: a sent packet. {@code player} is the receiving player of a to-client packet (null to the server). */
    public record QueuedPacket(SimpleChannel channel, NetworkDirection direction, byte[] bytes, ServerPlayer player) {
        /** Decodes the bytes and runs the handler; {@code sender} is the sending player for to-server packets. */
        @SuppressWarnings("unchecked")
        public <MSG> Object deliver(ServerPlayer sender) {
            FriendlyByteBuf buf = new FriendlyByteBuf(bytes);
            Message<MSG> m = (Message<MSG>) channel.byIndex.get(buf.readByte() & 0xFF);
            MSG msg = m.decoder() != null ? m.decoder().apply(buf) : null;
            NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
            if (m.handler() != null) {
                // The handler runs right away on whatever thread calls deliver, while Forge runs
                // it on its network thread.
                m.handler().accept(msg, () -> context);
            }
            return msg;
        }
    }
}
