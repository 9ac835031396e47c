// Stands in for Cloth Config's GsonConfigSerializer: keeps a config as JSON in config/NAME.json.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T> {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private final Path file;
	private final Class<T> configClass;

	public GsonConfigSerializer(Config definition, Class<T> configClass) {
		this.file = Path.of("config", definition.name() + ".json");
		this.configClass = configClass;
	}

	public void serialize(T config) {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, GSON.toJson(config));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// The file's config, or the defaults (Gson builds "{}" with the class's own field values), written back.
	public T deserialize() {
		try {
			T config = GSON.fromJson(Files.exists(file) ? Files.readString(file) : "{}", configClass);
			serialize(config);
			return config;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
