// Stand-in for Minecraft 1.21.1's font: every character is 6 pixels wide, a line 9 high.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
