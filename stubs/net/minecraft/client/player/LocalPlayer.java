// Stand-in for Minecraft 1.21.1's local player: the player, with its statistics.
package net.minecraft.client.player;

import net.minecraft.stats.StatsCounter;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final StatsCounter stats = new StatsCounter();

    public StatsCounter getStats() {
        return stats;
    }
}
