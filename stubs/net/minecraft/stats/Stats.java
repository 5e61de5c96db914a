// Stand-in for Minecraft 1.21.1's statistic types: only the four the progress bar tracks.
package net.minecraft.stats;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class Stats {
    public static final StatType<Block> BLOCK_MINED = new StatType<>();
    public static final StatType<EntityType<?>> ENTITY_KILLED = new StatType<>();
    public static final StatType<Item> ITEM_USED = new StatType<>();
    public static final StatType<Item> ITEM_PICKED_UP = new StatType<>();
}
