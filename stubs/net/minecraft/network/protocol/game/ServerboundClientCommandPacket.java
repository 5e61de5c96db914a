// Stand-in for Minecraft 1.21.1's client command packet: only the stats request.
package net.minecraft.network.protocol.game;

public class ServerboundClientCommandPacket {
    private final Action action;

    public ServerboundClientCommandPacket(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public enum Action {
        REQUEST_STATS
    }
}
