// Stand-in for NeoForge's mod config: only the client type.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        CLIENT
    }
}
