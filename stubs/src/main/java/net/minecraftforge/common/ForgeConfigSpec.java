// Stand-in for Forge (not the real loader): a config spec, read from a TOML file and written back with defaults and comments where values are missing.
package net.minecraftforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	/**
	 * Forge has no such method and loads configs through its own loader; here the file is
	 * rewritten whenever it is missing or any value is absent or has another type.
	 */
	public void load(Path file) {
		try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
			boolean exists = Files.exists(file);
			if (exists)
				config.load();
			boolean changed = !exists;
			for (ConfigValue<?> value : values) {
				changed |= !value.read(config.get(value.path));
				config.set(value.path, value.value);
				config.setComment(value.path, " " + value.comment);
			}
			if (changed) {
				Files.createDirectories(file.getParent());
				config.save();
			}
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment = "";

		public Builder push(String section) {
			path.add(section);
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

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			List<String> full = new ArrayList<>(path);
			full.add(name);
			ConfigValue<T> value = new ConfigValue<>(full, defaultValue, comment);
			values.add(value);
			comment = "";
			return value;
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(new ArrayList<>(values));
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private T value;

		ConfigValue(List<String> path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.value = defaultValue;
		}

		@Override
		public T get() {
			return value;
		}

		/** Takes the file's value when it has the default's type (any number for a double); false when the default had to be used. */
		@SuppressWarnings("unchecked")
		private boolean read(Object raw) {
			value = defaultValue;
			if (defaultValue instanceof Double && raw instanceof Number number)
				value = (T) Double.valueOf(number.doubleValue());
			else if (raw != null && raw.getClass() == defaultValue.getClass())
				value = (T) raw;
			else
				return false;
			return true;
		}
	}
}
