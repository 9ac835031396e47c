// Stands in for Minecraft's Registry: values by id, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final Map<Identifier, T> entries = new LinkedHashMap<>();

	public void register(String id, T value) {
		entries.put(Identifier.parse(id), value);
	}

	public Set<Identifier> keySet() {
		return entries.keySet();
	}

	/**
	 * Scans every entry by identity, whereas the game's registry looks the key up directly.
	 */
	public Identifier getKey(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	public Optional<Holder<T>> get(Identifier id) {
		return Optional.ofNullable(entries.get(id)).map(value -> new Holder<>(new ResourceKey<>(id), value));
	}
}
