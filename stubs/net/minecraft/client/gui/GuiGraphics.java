// Stand-in for Minecraft 1.21.1's GUI renderer: it writes each draw call as one line instead of drawing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.io.PrintStream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PrintStream out;
    private final PoseStack pose;

    public GuiGraphics(PrintStream out) {
        this.out = out;
        this.pose = new PoseStack(out);
    }

    public PoseStack pose() {
        return pose;
    }

    /**
     * Prints x as given; the game's method draws the text shifted left by half its font width,
     * with a shadow.
     */
    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        out.println("drawCenteredString \"" + text + "\" " + x + " " + y + " " + hex(color));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        out.println("renderItem " + stack + " " + x + " " + y);
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        out.println("blitSprite " + sprite + " " + x + " " + y + " " + width + " " + height);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        out.println("fill " + minX + " " + minY + " " + maxX + " " + maxY + " " + hex(color));
    }

    private static String hex(int color) {
        return Integer.toHexString(color).toUpperCase();
    }
}
