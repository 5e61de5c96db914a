// Stand-in for Minecraft 1.21.1's connection to the game's server: it writes each packet sent as one line.
package net.minecraft.client.multiplayer;

import java.io.PrintStream;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;

public class ClientPacketListener {
    private final PrintStream out;

    public ClientPacketListener(PrintStream out) {
        this.out = out;
    }

    public void send(ServerboundClientCommandPacket packet) {
        out.println("send " + packet.getAction());
    }
}
