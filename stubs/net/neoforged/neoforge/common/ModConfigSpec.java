// Stand-in for NeoForge's config spec: the entries a Builder defines, each with its key, comment,
// default and range or enum, read from and saved to a TOML file through NightConfig.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /**
     * Reads every entry from the file, where a missing or invalid value takes its default, then
     * saves the file back with every entry, its comment and its value. A missing file is written
     * with the defaults.
     */
    public void load(Path file) {
        try {
            Config read = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING);
            CommentedConfig saved = TomlFormat.instance().createConfig(LinkedHashMap::new);
            for (ConfigValue<?> value : values) {
                value.load(read.get(value.key));
                saved.set(value.key, value.saved());
                saved.setComment(value.key, " " + value.comment);
            }
            Files.createDirectories(file.getParent());
            TomlFormat.instance().createWriter().write(saved, file, WritingMode.REPLACE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * Here the comment stays on every later define, while NeoForge's builder applies a comment
         * only to the next entry.
         */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(key, comment, defaultValue));
        }

        public ConfigValue<String> define(String key, String defaultValue) {
            return add(new ConfigValue<>(key, comment, defaultValue));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(key, comment, defaultValue, min, max));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String key, V defaultValue) {
            return add(new EnumValue<>(key, comment, defaultValue));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }

        private <C extends ConfigValue<?>> C add(C value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final String key;
        private final String comment;
        private final T defaultValue;
        private T value;

        ConfigValue(String key, String comment, T defaultValue) {
            this.key = key;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public String getKey() {
            return key;
        }

        /**
         * Before load this gives the default, while NeoForge throws until the config has been
         * loaded.
         */
        public T get() {
            return value;
        }

        /**
         * The value the file holds when it is valid for this entry, else null.
         */
        T valid(Object stored) {
            return defaultValue.getClass().isInstance(stored) ? (T) stored : null;
        }

        Object saved() {
            return value;
        }

        private void load(Object stored) {
            T valid = valid(stored);
            value = valid == null ? defaultValue : valid;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String key, String comment, boolean defaultValue) {
            super(key, comment, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(String key, String comment, int defaultValue, int min, int max) {
            super(key, comment, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Integer valid(Object stored) {
            // A number outside min..max falls back to the default here, while NeoForge clamps it
            // to the nearest bound.
            return stored instanceof Integer i && i >= min && i <= max ? i : null;
        }
    }

    /**
     * Saved by the constant's name.
     */
    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String key, String comment, T defaultValue) {
            super(key, comment, defaultValue);
        }

        @Override
        T valid(Object stored) {
            // Needs the constant's exact name, while NeoForge's defineEnum by default matches
            // names ignoring case.
            for (T constant : get().getDeclaringClass().getEnumConstants()) {
                if (constant.name().equals(stored)) return constant;
            }
            return null;
        }

        @Override
        Object saved() {
            return get().name();
        }
    }
}
