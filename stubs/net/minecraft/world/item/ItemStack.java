// Stand-in for Minecraft 1.21.1's item stack: its item, its max damage and the damage taken.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("air")), 0, 0);

    private final Item item;
    private final int maxDamage;
    private final int damageValue;

    public ItemStack(Item item, int maxDamage, int damageValue) {
        this.item = item;
        this.maxDamage = maxDamage;
        this.damageValue = damageValue;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getDamageValue() {
        return damageValue;
    }

    @Override
    public String toString() {
        // Gives only the item id; the game's ItemStack puts the count first.
        return item.toString();
    }
}
