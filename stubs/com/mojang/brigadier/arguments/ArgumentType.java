// Stand-in for brigadier's ArgumentType: parses one word, throwing when it does not parse.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String word);
}
