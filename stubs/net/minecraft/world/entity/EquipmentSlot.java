// Stand-in for Minecraft 1.21.1's equipment slots: the four armour slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    HEAD, CHEST, LEGS, FEET
}
