// Stand-in for Forge's registries: ids to values in registration order, one registry per key;
// an unknown id gives the default value (air for items). Not part of the mod.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final ResourceLocation defaultKey;

    ForgeRegistry(ResourceLocation name, ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
        REGISTRIES.put(name, this);
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        ForgeRegistry<?> registry = REGISTRIES.get(key.location());
        return (ForgeRegistry<V>) (registry != null ? registry : new ForgeRegistry<>(key.location(), null));
    }

    /** Every registry, in creation order, as the loader fires them. */
    public static Collection<ForgeRegistry<?>> all() {
        return REGISTRIES.values();
    }

    public void register(ResourceLocation key, V value) {
        if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        // Unlike Forge, which returns the default key, an unregistered value gives null here even
        // for items.
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.getOrDefault(key, defaultKey == null ? null : entries.get(defaultKey));
    }

    public Collection<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}
