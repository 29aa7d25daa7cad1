// Stand-in for Forge's config spec over a night-config file: values read through to the loaded
// file; missing or out-of-range values are reset to their defaults when the file is loaded. Not part of the mod.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Builds a list of values, each with a path, a default, a validator and a comment. correct()
 * resets invalid values, attaches comments and binds the config that every get() then reads.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(value -> value.spec = this);
    }

    /** Binds the spec to a loaded config; returns true when a value had to be reset to its default. */
    public boolean correct(CommentedConfig config) {
        // Gives a boolean, whereas Forge's correct returns the number of corrected values.
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
                changed = true;
            }
            config.setComment(value.path, value.comment);
        }
        this.config = config;
        return changed;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(), key, defaultValue, Boolean.class::isInstance);
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(new IntValue(), key, defaultValue, v -> v instanceof Integer i && i >= min && i <= max);
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(new DoubleValue(), key, defaultValue, v -> v instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String key, T defaultValue, Predicate<Object> validator) {
            value.path = new ArrayList<>(path);
            value.path.add(key);
            value.defaultValue = defaultValue;
            value.validator = validator;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        List<String> path;
        T defaultValue;
        Predicate<Object> validator;
        String comment;
        ForgeConfigSpec spec;

        @Override
        public T get() {
            // Reads the file on each call, whereas Forge caches the value after the first get
            // until it is set or reloaded.
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return convert(spec.config.get(path));
        }

        public void set(T value) {
            spec.config.set(path, value);
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }
}
