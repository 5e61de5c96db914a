// Stand-in for Minecraft 1.21.1's sample logger: the tick times, in nanoseconds, that the start puts in it.
package net.minecraft.util.debugchart;

public class LocalSampleLogger {
    /**
     * A sample that was never logged reads as 0.
     */
    public final long[] samples = new long[240];

    public long get(int index) {
        return samples[index];
    }
}
