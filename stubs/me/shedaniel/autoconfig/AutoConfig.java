// Stands in for Cloth Config's AutoConfig: registers configs and hands out their holders.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

/**
 * Holders are keyed by config class; getConfigHolder gives null for an unregistered class, where
 * Cloth Config throws.
 */
public final class AutoConfig {
	private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

	public static <T extends ConfigData> void register(Class<T> configClass, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> factory) {
		GsonConfigSerializer<T> serializer = factory.apply(configClass.getAnnotation(Config.class), configClass);
		HOLDERS.put(configClass, new ConfigHolder<>(serializer, serializer.deserialize()));
	}

	@SuppressWarnings("unchecked")
	public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
		return (ConfigHolder<T>) HOLDERS.get(configClass);
	}
}
