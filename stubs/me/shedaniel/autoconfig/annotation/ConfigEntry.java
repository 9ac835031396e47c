// Stands in for Cloth Config's ConfigEntry: how an option shows on the config screen.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ConfigEntry {
	public static final class Gui {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tooltip {
		}

		@Retention(RetentionPolicy.RUNTIME)
		public @interface EnumHandler {
			EnumDisplayOption option();

			enum EnumDisplayOption { BUTTON }
		}
	}
}
