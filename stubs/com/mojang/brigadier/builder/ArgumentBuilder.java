// Stands in for Brigadier's literal and required-argument builders: a command node with its children and what it runs.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.ToIntFunction;

/**
 * One class serves both literals (null type) and arguments; an argument whose parse throws ends
 * the whole search, whereas Brigadier goes on to try sibling nodes.
 */
public class ArgumentBuilder<S> {
	private final String name;
	private final ArgumentType<?> type;
	public final List<ArgumentBuilder<S>> children = new ArrayList<>();
	public ToIntFunction<CommandContext<S>> command;
	private BiConsumer<CommandContext<S>, SuggestionsBuilder> suggestions;

	public ArgumentBuilder(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		children.add(child);
		return this;
	}

	public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
		this.command = command;
		return this;
	}

	public ArgumentBuilder<S> suggests(BiConsumer<CommandContext<S>, SuggestionsBuilder> provider) {
		this.suggestions = provider;
		return this;
	}

	// A literal takes its own name; an argument parses the word into the arguments.
	public boolean accepts(String word, Map<String, Object> arguments) throws CommandSyntaxException {
		if (type == null) return name.equals(word);
		arguments.put(name, type.parse(word));
		return true;
	}

	public void suggest(S source, SuggestionsBuilder builder) {
		if (type == null && name.startsWith(builder.getRemaining())) builder.suggestions().add(name);
		// The provider gets an empty argument map, not the context parsed so far as in Brigadier.
		if (suggestions != null) suggestions.accept(new CommandContext<>(source, Map.of()), builder);
	}
}
