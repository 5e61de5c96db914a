// Stand-in for Minecraft 1.21.1's item: only its id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Item {
    private final ResourceLocation id;

    public Item(ResourceLocation id) {
        this.id = id;
    }

    /**
     * A stack of one, with no durability.
     */
    public ItemStack getDefaultInstance() {
        return new ItemStack(this, 0, 0);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
