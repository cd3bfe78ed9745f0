/*
 * Tells the server, with one boolean, whether a chamber action starts for the bolt-action gun held
 * by the sender; the handler passes that flag on to BoltActionGun.doChamber.
 */
package sheridan.gunscraft.network.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import sheridan.gunscraft.items.guns.BoltActionGun;

//拉枪栓的时候才需要开启这个
public class ChamberGunPacket implements IPacket<ChamberGunPacket>
{
    /**
     * The only field sent; encode and decode write and read it as a single boolean.
     */
    public boolean startChamberAction;

    public ChamberGunPacket() {
    }

    public ChamberGunPacket(boolean startChamberAction) {
        this.startChamberAction = startChamberAction;
    }

    @Override
    public void encode(ChamberGunPacket message, FriendlyByteBuf buffer)
    {
        buffer.writeBoolean(message.startChamberAction);
    }

    @Override
    public ChamberGunPacket decode(FriendlyByteBuf buffer)
    {
        ChamberGunPacket chamberGunPacket = new ChamberGunPacket();
        chamberGunPacket.startChamberAction = buffer.readBoolean();
        return chamberGunPacket;
    }

    @Override
    public void handle(ChamberGunPacket message, Supplier<NetworkEvent.Context> supplier)
    {
        // Runs on the main thread; getSender() is null when the packet did not come from a player,
        // and then nothing happens.
        supplier.get().enqueueWork(() ->
        {
            ServerPlayer player = supplier.get().getSender();
            if (player != null)
            {
                ItemStack heldStack = player.m_21205_();
                Item item = heldStack.m_41720_();
                // Only the stack from m_21205_ is checked, and any item that is not a
                // BoltActionGun is ignored.
                if (item instanceof BoltActionGun gun)
                {
                    gun.doChamber(heldStack,player,gun,message.startChamberAction);
                }
            }
        });
        supplier.get().setPacketHandled(true);
    }
}
