// Stands in for Brigadier's SuggestionsBuilder: gathers completions of the word being typed.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record SuggestionsBuilder(String getRemaining, List<String> suggestions) {
}
