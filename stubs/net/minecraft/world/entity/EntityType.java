// Stand-in for Minecraft 1.21.1's entity type: only its id.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public class EntityType<T> {
    private final ResourceLocation id;

    public EntityType(ResourceLocation id) {
        this.id = id;
    }
}
