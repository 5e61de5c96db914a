// Stand-in for Minecraft 1.21.1's client: it holds only what the start puts in it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public Screen screen;
    public LocalPlayer player;
    public Window window;
    public int fps;
    public boolean paused;
    public ClientPacketListener connection;
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();

    /**
     * The newest client made is the one that getInstance() gives.
     */
    public Minecraft() {
        // Only records the instance; the game's constructor takes a GameConfig and sets up the
        // window, options and renderers.
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public int getFps() {
        return fps;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public DebugScreenOverlay getDebugOverlay() {
        return debugOverlay;
    }

    public boolean isPaused() {
        return paused;
    }
}
