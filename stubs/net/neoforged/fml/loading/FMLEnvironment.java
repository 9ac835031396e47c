// Stands in for NeoForge's FMLEnvironment: this is the game client.
package net.neoforged.fml.loading;

public final class FMLEnvironment {
	public enum Dist {
		CLIENT, DEDICATED_SERVER;

		public boolean isClient() {
			return this == CLIENT;
		}
	}

	public static Dist getDist() {
		return Dist.CLIENT;
	}
}
