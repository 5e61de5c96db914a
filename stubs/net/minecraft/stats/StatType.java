// Stand-in for Minecraft 1.21.1's statistic type: it names the statistic of one thing.
package net.minecraft.stats;

public class StatType<T> {
    public Stat<T> get(T value) {
        return new Stat<>(this, value);
    }
}
