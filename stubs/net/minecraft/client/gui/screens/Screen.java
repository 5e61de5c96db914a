// Stand-in for Minecraft 1.21.1's screen: an open one stops the HUD from drawing.
package net.minecraft.client.gui.screens;

public class Screen {
}
