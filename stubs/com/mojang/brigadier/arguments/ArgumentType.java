// Stand-in for Brigadier's ArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /**
     * Takes a plain string; Brigadier's parse reads from a StringReader.
     */
    T parse(String input) throws CommandSyntaxException;

    default boolean greedy() { return false; }
}
