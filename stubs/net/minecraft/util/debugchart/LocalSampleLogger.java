// Stand-in for Minecraft 1.21.1's sample logger: the tick times, in nanoseconds, that the start puts in it.
package net.minecraft.util.debugchart;

public class LocalSampleLogger {
    private final long[] samples = new long[240];
    private int start;
    private int size;

    /**
     * Once all 240 places are taken, a new sample takes the place of the oldest.
     */
    public void logSample(long sample) {
        samples[(start + size) % samples.length] = sample;
        if (size < samples.length) size++;
        else start = (start + 1) % samples.length;
    }

    public int size() {
        return size;
    }

    /**
     * Index 0 is the oldest sample; one that was never logged reads as 0.
     */
    public long get(int index) {
        return index < 0 || index >= size ? 0 : samples[(start + index) % samples.length];
    }
}
