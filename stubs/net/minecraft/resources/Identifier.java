// Stands in for Minecraft's Identifier: a "namespace:path" name.
package net.minecraft.resources;

/**
 * Unlike Minecraft's Identifier, parse and the constructor accept any characters without
 * validation.
 */
public record Identifier(String getNamespace, String getPath) {
	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}

	public static Identifier parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
	}

	public Identifier withSuffix(String suffix) {
		return new Identifier(getNamespace, getPath + suffix);
	}

	@Override
	public String toString() {
		return getNamespace + ":" + getPath;
	}
}
