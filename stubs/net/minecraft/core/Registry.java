// Stand-in for the game's Registry: ids to values, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    /**
     * A repeated id overwrites here; the game's registries reject a duplicate key.
     */
    public <V extends T> V register(ResourceLocation id, V value) { entries.put(id, value); return value; }
    public T get(ResourceLocation id) { return entries.get(id); }
    public Set<ResourceLocation> m_6566_() { return entries.keySet(); }
    public boolean m_7804_(ResourceLocation id) { return entries.containsKey(id); }

    public ResourceLocation m_7981_(T value) {
        for (var e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }
}
