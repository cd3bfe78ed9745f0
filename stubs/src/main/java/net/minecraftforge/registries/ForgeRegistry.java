// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry (host stub: only what gunscraft calls).
package net.minecraftforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in registry: name -> value with numeric ids in registration order. Also serves as the vanilla Registry
 * (the stand-in keeps one object per registry key, see RegistryManager).
 */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final List<V> byId = new ArrayList<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public synchronized void register(ResourceLocation name, V value) {
        if (byName.containsKey(name)) {
            throw new IllegalStateException("Duplicate registration " + name + " in " + key.m_135782_());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Object " + value + " already registered as " + byValue.get(value) + " in " + key.m_135782_());
        }
        byName.put(name, value);
        byValue.put(value, name);
        byId.add(value);
    }

    /** Stand-in: empties a data-driven registry before a reload. */
    public synchronized void clear() {
        byName.clear();
        byValue.clear();
        byId.clear();
    }

    @Override
    public boolean containsKey(ResourceLocation name) {
        return byName.containsKey(name);
    }

    @Override
    public V getValue(ResourceLocation name) {
        return byName.get(name);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    /** The numeric id (registration order), -1 if absent. */
    public int getID(V value) {
        return byValue.containsKey(value) ? byId.indexOf(value) : -1;
    }

    /** The value with the numeric id, null if none. */
    public V getValue(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byName.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byName.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public Holder.Reference<V> m_246971_(ResourceKey<V> resourceKey) {
        V value = byName.get(resourceKey.m_135782_());
        if (value == null) {
            throw new IllegalStateException("Missing key in " + key + ": " + resourceKey);
        }
        // A new Holder.Reference is built on each call, while vanilla's registry returns the one
        // reference it keeps for each entry, so two calls here give objects that are not
        // identical.
        return new Holder.Reference<>(resourceKey, value);
    }

    @Override
    public String toString() {
        return "Registry[" + key.m_135782_() + " (" + byName.size() + ")]";
    }
}
