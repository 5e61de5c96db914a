// Stand-in for Minecraft 1.21.1's item list: only the items the mod draws.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item IRON_SWORD = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("iron_sword"));
    public static final Item EXPERIENCE_BOTTLE = BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("experience_bottle"));
}
