// Stands in for NeoForge's AddClientReloadListenersEvent: gathers the mods' resource reload listeners.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.bus.api.Event;

public class AddClientReloadListenersEvent extends Event {
	/**
	 * A public map here, whereas NeoForge keeps its listeners behind the event's methods.
	 */
	public final Map<Identifier, ResourceManagerReloadListener> listeners = new LinkedHashMap<>();

	public void addListener(Identifier id, ResourceManagerReloadListener listener) {
		listeners.put(id, listener);
	}
}
