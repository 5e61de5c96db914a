// Stand-in for Minecraft 1.21.1's pose stack: it writes each call as one line instead of transforming.
package com.mojang.blaze3d.vertex;

import java.io.PrintStream;

public class PoseStack {
    private final PrintStream out;

    public PoseStack(PrintStream out) {
        this.out = out;
    }

    public void pushPose() {
        out.println("pushPose");
    }

    public void popPose() {
        out.println("popPose");
    }

    public void translate(double x, double y, double z) {
        out.println("translate " + x + " " + y + " " + z);
    }

    public void scale(float x, float y, float z) {
        out.println("scale " + x + " " + y + " " + z);
    }
}
