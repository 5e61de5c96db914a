// Stand-in for Minecraft 1.21.1's statistic: a type and a thing, equal when both are.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
