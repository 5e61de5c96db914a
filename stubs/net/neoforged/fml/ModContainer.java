// Stand-in for NeoForge's mod container: it keeps what the mod registers, and loads its config
// from <game dir>/config/<modid>-client.toml.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Path gameDir;
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();
    private final List<ModConfigSpec> configs = new ArrayList<>();

    public ModContainer(String modId, Path gameDir) {
        this.modId = modId;
        this.gameDir = gameDir;
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        extensionPoints.put(point, extension);
    }

    /**
     * Gives null when nothing is registered; NeoForge's method returns an Optional.
     */
    public <T> T getCustomExtension(Class<T> point) {
        return point.cast(extensionPoints.get(point));
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.load(gameDir.resolve("config").resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
        configs.add(spec);
    }

    public List<ModConfigSpec> getConfigs() {
        return configs;
    }
}
