// Stand-in for Minecraft 1.21.1's block: its item is the item of the same id.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Block {
    private final ResourceLocation id;

    public Block(ResourceLocation id) {
        this.id = id;
    }

    public Item asItem() {
        return BuiltInRegistries.ITEM.get(id);
    }
}
