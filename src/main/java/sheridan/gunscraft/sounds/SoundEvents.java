/*
 * Registers the mod's gun and vending-machine sound events under the gunscraft namespace and plays
 * them by name. A static block adds each name to a deferred register and stores the returned
 * handle in a name-keyed map. get looks a name up and resolves its handle. The two play methods
 * pass that sound, three values read from the player and the PLAYERS category to a call on the
 * player's level.
 */
package sheridan.gunscraft.sounds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundEvents {
    /**
     * Entries exist only once Forge runs registration for this register, so it must be attached to
     * the mod event bus before then; otherwise every handle in SOUNDS stays empty.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "gunscraft");
    /**
     * Each key is the dotted name that also forms the id's path, so "item.akm.fire" maps to the
     * handle for gunscraft:item.akm.fire; the map is filled once here and only read afterwards.
     */
    private static final Map<String, RegistryObject<SoundEvent>> SOUNDS = new HashMap<>();

    static {
        // There are 36 names. A repeated name would make register throw on its second call,
        // because a deferred register rejects two entries with the same id.
        for (String name : List.of(
                "item.ar.charge",
                "item.akm.fire",
                "item.akm.reload",
                "item.aug_a3.fire",
                "item.awp.bolt_action",
                "item.awp.fire",
                "item.beretta_686.fire",
                "item.famas_f1.fire",
                "item.hk416.fire",
                "item.m1911.fire",
                "item.m4a1.fire",
                "item.m4a1.reload",
                "item.m60.fire",
                "item.m700.chamber",
                "item.m700.fire",
                "item.m700.reload",
                "item.m82a1.fire",
                "item.m870.fire",
                "item.m870.insert_shell",
                "item.m870.m870_pump_action",
                "item.m870.reload",
                "item.mac10.fire",
                "item.mac10.reload",
                "item.mg3.fire",
                "item.mg3.reload",
                "item.mini_m249.fire",
                "item.mini_uzi.fire",
                "item.mp5.fire",
                "item.mp5.reload",
                "item.pistol_9mm.fire",
                "item.pistol_9mm.reload",
                "item.scar_h.fire",
                "item.scar_h.reload",
                "item.vector.fire",
                "item.vending_machine.deal_done",
                "item.xm1014.fire")) {
            // Each name is captured in its own supplier, which runs later at registration and
            // builds the event from the location gunscraft:<name>.
            SOUNDS.put(name, SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("gunscraft", name))));
        }
    }

    /**
     * An unknown name gets null from the map, which throws a NullPointerException here. A known
     * name read before registration has run also fails, because its handle has no value yet.
     */
    public static SoundEvent get(String name) {
        return SOUNDS.get(name).get();
    }

    /**
     * Passes the player itself as the first argument to the level call, ahead of the position.
     */
    public static void playSound(String name, Player player, float volume, float pitch) {
        player.m_9236_().m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), get(name), SoundSource.PLAYERS, volume, pitch);
    }

    /**
     * Unlike playSound, this passes no player, and it adds a trailing false after the pitch.
     */
    public static void postSound(String name, Player player, float volume, float pitch) {
        player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), get(name), SoundSource.PLAYERS, volume, pitch, false);
    }
}
