// Stand-in for Minecraft 1.21.1's player: it holds what the start puts in it.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class Player {
    public float experienceProgress;
    public int totalExperience;
    public int xpNeededForNextLevel;
    public float health;
    public float absorptionAmount;
    public int armorValue;
    public Vec3 position = new Vec3(0, 0, 0);
    public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public float getHealth() {
        return health;
    }

    public float getAbsorptionAmount() {
        return absorptionAmount;
    }

    public int getArmorValue() {
        return armorValue;
    }

    public Vec3 position() {
        return position;
    }

    /**
     * Returns the stored field, where the game's Player computes it from the experience level.
     */
    public int getXpNeededForNextLevel() {
        return xpNeededForNextLevel;
    }
}
