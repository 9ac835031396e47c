// Stands in for Minecraft's KeyMapping: a named key binding in a controls category.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

public record KeyMapping(String name, InputConstants.Type type, int keyCode, KeyMapping.Category category) {
	public InputConstants.Key getKey() {
		return new InputConstants.Key(type, keyCode);
	}

	public record Category(Identifier id) {
		public static Category register(Identifier id) {
			return new Category(id);
		}
	}
}
