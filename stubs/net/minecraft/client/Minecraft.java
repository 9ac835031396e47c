// Stands in for Minecraft's client: its options, window and connection to the world.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.core.RegistryAccess;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public final Options options = new Options();
	private final Window window = new Window();
	public ClientPacketListener connection;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public Window getWindow() {
		return window;
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	/**
	 * Nested here, whereas the game's Options is a separate class with every setting.
	 */
	public static class Options {
		public boolean advancedItemTooltips;
	}

	public record ClientPacketListener(RegistryAccess registryAccess) {
	}
}
