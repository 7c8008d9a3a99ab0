// Stand-in for brigadier's SuggestionsBuilder: what was typed of the last word.
package com.mojang.brigadier.suggestion;

public record SuggestionsBuilder(String remaining) {}
