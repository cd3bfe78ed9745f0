/*
 * Attaches one PlayerStatus to each player as a Forge capability. Each provider owns its own
 * status and hands it out through a LazyOptional. getStatus falls back to the shared
 * PlayerStatus.EMPTY when the capability is absent, so writes made through getStatus on such a
 * player land on that one shared instance.
 */
package sheridan.gunscraft.capability;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerStatusProvider implements ICapabilityProvider {
    public static final Capability<PlayerStatus> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    public static final ResourceLocation ID = new ResourceLocation("gunscraft", "player_status");

    private final PlayerStatus status = new PlayerStatus();
    private final LazyOptional<PlayerStatus> optional = LazyOptional.of(() -> status);

    public static PlayerStatus getStatus(Player player) {
        return player.getCapability(CAPABILITY).orElse(PlayerStatus.EMPTY);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // orEmpty yields the status only for this capability and an empty optional for any other;
        // side is not consulted.
        return CAPABILITY.orEmpty(cap, optional);
    }
}
