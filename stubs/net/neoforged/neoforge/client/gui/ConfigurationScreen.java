// Stand-in for NeoForge's generated config screen: it lists its mod's config entries, one
// "key = value" a line, instead of drawing them.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        this.mod = mod;
    }

    @Override
    public String toString() {
        StringBuilder entries = new StringBuilder();
        for (ModConfigSpec spec : mod.getConfigs()) {
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
                entries.append(value.getKey()).append(" = ").append(value.get()).append('\n');
            }
        }
        return entries.toString();
    }
}
