// Stand-in for Minecraft 1.21.1's debug overlay: only its tick-time logger.
package net.minecraft.client.gui.components;

import net.minecraft.util.debugchart.LocalSampleLogger;

public class DebugScreenOverlay {
    private final LocalSampleLogger tickTimeLogger = new LocalSampleLogger();

    public LocalSampleLogger getTickTimeLogger() {
        return tickTimeLogger;
    }
}
