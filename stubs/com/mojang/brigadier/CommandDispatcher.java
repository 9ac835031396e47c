// Stands in for Brigadier's CommandDispatcher: runs a typed command word by word through the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Splits input on single spaces and takes the first child that accepts each word, in registration
 * order, and gives suggestions as a plain list; Brigadier reads with a StringReader, tries every
 * matching child and returns suggestions asynchronously.
 */
public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		ArgumentBuilder<S> node = root;
		for (String word : input.split(" ")) node = find(node, word, arguments);
		if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.applyAsInt(new CommandContext<>(source, arguments));
	}

	public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
		String[] words = input.split(" ", -1);
		ArgumentBuilder<S> node = root;
		for (int i = 0; i < words.length - 1; i++) node = find(node, words[i], new HashMap<>());
		SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1], new ArrayList<>());
		node.children.forEach(child -> child.suggest(source, builder));
		return builder.suggestions();
	}

	private ArgumentBuilder<S> find(ArgumentBuilder<S> node, String word, Map<String, Object> arguments) throws CommandSyntaxException {
		for (ArgumentBuilder<S> child : node.children) {
			if (child.accepts(word, arguments)) return child;
		}
		throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
	}
}
