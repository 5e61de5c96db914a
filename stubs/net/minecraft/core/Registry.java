// Stand-in for Minecraft 1.21.1's registry: it makes the entry for an id on first use.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();
    private final Function<ResourceLocation, T> factory;

    public Registry(Function<ResourceLocation, T> factory) {
        this.factory = factory;
    }

    public T get(ResourceLocation id) {
        return entries.computeIfAbsent(id, factory);
    }
}
