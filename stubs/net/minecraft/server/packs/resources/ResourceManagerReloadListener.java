// Stands in for Minecraft's ResourceManagerReloadListener: runs on each resource reload.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
	void onResourceManagerReload(ResourceManager resourceManager);
}
