// Stands in for Cloth Config's ConfigHolder: the one config object and its file.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

public record ConfigHolder<T>(GsonConfigSerializer<T> serializer, T getConfig) {
	public T get() {
		return getConfig;
	}

	public void save() {
		serializer.serialize(getConfig);
	}
}
