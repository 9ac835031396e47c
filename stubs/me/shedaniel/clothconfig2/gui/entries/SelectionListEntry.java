// Stands in for Cloth Config's SelectionListEntry: a choice whose values show under a translation key.
package me.shedaniel.clothconfig2.gui.entries;

public final class SelectionListEntry {
	public interface Translatable {
		String getKey();
	}
}
