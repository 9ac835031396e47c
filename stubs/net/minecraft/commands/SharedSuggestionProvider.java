// Stands in for Minecraft's SharedSuggestionProvider: offers the candidates that start with what is typed.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.stream.Stream;

public interface SharedSuggestionProvider {
	static void suggest(Stream<String> candidates, SuggestionsBuilder builder) {
		String typed = builder.getRemaining().toLowerCase();
		candidates.filter(c -> c.toLowerCase().startsWith(typed)).forEach(builder.suggestions()::add);
	}
}
