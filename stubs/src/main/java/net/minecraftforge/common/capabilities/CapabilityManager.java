// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityManager (host stub: only what gunscraft calls).
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

/** One Capability object per type name (the token's type argument, or the class RegisterCapabilitiesEvent registers). */
public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> capabilities = new HashMap<>();

    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return INSTANCE.get(type.getType());
    }

    @SuppressWarnings("unchecked")
    synchronized <T> Capability<T> get(String realName) {
        return (Capability<T>) capabilities.computeIfAbsent(realName.replace('/', '.'), name -> new Capability<>());
    }
}
