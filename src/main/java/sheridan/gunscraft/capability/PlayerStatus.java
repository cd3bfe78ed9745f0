package sheridan.gunscraft.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * What other players need to see of a player's guns (shot timing, chambering, reloading, aiming).
 * The server holds it; whoever changes it sets dataChanged, and the server then sends it to the
 * player and the players tracking it (PlayerStatusEvents).
 */
public class PlayerStatus implements INBTSerializable<CompoundTag> {
    public static final PlayerStatus EMPTY = new PlayerStatus();

    public long lastShootRight;
    public long lastShootLeft;
    public long lastChamber;
    public boolean reloading;
    public boolean aiming;
    public boolean dataChanged;

    /** Reloading and aiming are states of the running game and are not saved. */
    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("lastShootRight", lastShootRight);
        tag.m_128356_("lastShootLeft", lastShootLeft);
        tag.m_128356_("lastChamber", lastChamber);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        lastShootRight = tag.m_128454_("lastShootRight");
        lastShootLeft = tag.m_128454_("lastShootLeft");
        lastChamber = tag.m_128454_("lastChamber");
    }
}
