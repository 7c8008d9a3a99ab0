// Stand-in for brigadier's CommandDispatcher: a small working dispatcher over space-separated words.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) { roots.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Splits on single spaces only; brigadier reads with a StringReader, so quoted strings and
        // greedy arguments can span spaces.
        String[] words = input.split(" ");
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(words, words.length, context);
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(context);
    }

    /** The candidates for the last, partial word; none after a word that does not match. */
    public List<String> suggest(String input, S source) {
        String[] words = input.split(" ", -1);
        String last = words[words.length - 1];
        CommandContext<S> context = new CommandContext<>(source);
        List<String> out = new ArrayList<>();
        try {
            ArgumentBuilder<S> parent = walk(words, words.length - 1, context);
            for (ArgumentBuilder<S> n : parent == null ? roots : parent.children) {
                if (!n.requirement.test(source)) continue;
                if (n.type == null && n.name.startsWith(last)) out.add(n.name);
                if (n.type != null && n.suggestions != null) out.addAll(n.suggestions.getSuggestions(context, new SuggestionsBuilder(last)));
            }
        } catch (CommandSyntaxException ignored) {}
        return out;
    }

    /** Follows the first count words down the tree, keeping each parsed argument in the context. */
    private ArgumentBuilder<S> walk(String[] words, int count, CommandContext<S> context) throws CommandSyntaxException {
        List<ArgumentBuilder<S>> nodes = roots;
        ArgumentBuilder<S> node = null;
        for (int i = 0; i < count; i++) {
            node = child(nodes, words[i], context);
            nodes = node.children;
        }
        return node;
    }

    /** A node whose requirement fails counts as absent. */
    private ArgumentBuilder<S> child(List<ArgumentBuilder<S>> nodes, String word, CommandContext<S> context) throws CommandSyntaxException {
        // Siblings are tried in registration order and the first argument node takes any word;
        // brigadier prefers a matching literal over argument siblings.
        for (ArgumentBuilder<S> n : nodes) {
            if (!n.requirement.test(context.getSource())) continue;
            if (n.type == null) {
                if (n.name.equals(word)) return n;
                continue;
            }
            try {
                context.arguments.put(n.name, n.type.parse(word));
                return n;
            } catch (RuntimeException e) {
                throw new CommandSyntaxException("Invalid " + n.name + " '" + word + "': " + e.getMessage());
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
    }
}
