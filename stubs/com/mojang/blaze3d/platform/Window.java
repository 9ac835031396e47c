// Stands in for the game window: the keys held on it.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class Window {
	public final Set<Integer> heldKeys = new HashSet<>();
}
