// Stand-in for the game's SharedSuggestionProvider.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

public interface SharedSuggestionProvider {
    /** The candidates that start with what was typed, ignoring case. */
    static List<String> m_82981_(Stream<String> candidates, SuggestionsBuilder builder) {
        String typed = builder.remaining().toLowerCase(Locale.ROOT);
        return candidates.filter(c -> c.toLowerCase(Locale.ROOT).startsWith(typed)).toList();
    }
}
