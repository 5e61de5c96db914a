// Stand-in for Minecraft 1.21.1's registries of blocks, entity types and items.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Block::new);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(EntityType::new);
    public static final Registry<Item> ITEM = new Registry<>(Item::new);
}
