// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityToken (host stub: only what gunscraft calls).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Subclass anonymously ({@code new CapabilityToken<>(){}}) so the type argument can be read. */
public abstract class CapabilityToken<T> {
    protected final String getType() {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType p) {
            type = p.getRawType();
        }
        return ((Class<?>) type).getName().replace('.', '/');
    }
}
