// Stands in for Cloth Config's AutoConfigClient: a config screen that lists each option with its value.
package me.shedaniel.autoconfig;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Supplier;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.clothconfig2.gui.entries.SelectionListEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Builds text lines of label and value, not Cloth Config's widgets; labels come only from the
 * bundled en_us.json, and a missing key shows as null.
 */
public final class AutoConfigClient {
	public static <T extends ConfigData> Supplier<Screen> getConfigScreen(Class<T> configClass, Screen parent) {
		String name = configClass.getAnnotation(Config.class).name(), prefix = "text.autoconfig." + name;
		Map<?, ?> lang = new Gson().fromJson(new InputStreamReader(
				AutoConfigClient.class.getResourceAsStream("/assets/" + name + "/lang/en_us.json")), Map.class);
		return () -> {
			Screen screen = new Screen(Component.literal((String) lang.get(prefix + ".title")));
			for (Field field : configClass.getFields()) {
				String key = prefix + ".option." + field.getName();
				Object value;
				try {
					value = field.get(AutoConfig.getConfigHolder(configClass).getConfig());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				if (value instanceof SelectionListEntry.Translatable t) value = lang.get(t.getKey());
				String line = lang.get(key) + ": " + value;
				if (field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class)) line += "  - " + lang.get(key + ".@Tooltip");
				screen.lines.add(Component.literal(line));
			}
			screen.lines.add(Component.literal("[Done] back to " + parent.title.getString()));
			return screen;
		};
	}
}
