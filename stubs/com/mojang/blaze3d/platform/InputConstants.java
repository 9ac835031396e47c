// Stands in for Minecraft's InputConstants: key codes and key state.
package com.mojang.blaze3d.platform;

public final class InputConstants {
	public static final int KEY_LSHIFT = 340;

	public enum Type { KEYSYM }

	public record Key(Type type, int getValue) {
	}

	public static boolean isKeyDown(Window window, int key) {
		return window.heldKeys.contains(key);
	}
}
