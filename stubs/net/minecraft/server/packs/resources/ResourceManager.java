// Stands in for Minecraft's ResourceManager: finds a file in the resource packs.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.Identifier;

public interface ResourceManager {
	Optional<Resource> getResource(Identifier id);
}
