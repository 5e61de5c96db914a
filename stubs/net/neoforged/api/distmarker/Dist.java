// Stand-in for NeoForge's physical sides: only the client.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT
}
