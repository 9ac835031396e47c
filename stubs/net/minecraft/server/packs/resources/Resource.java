// Stands in for Minecraft's Resource: a file of a resource pack.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

public interface Resource {
	InputStream open() throws IOException;
}
