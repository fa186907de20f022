// Stand-in for Brigadier's argument builders, which are also the command tree's nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class ArgumentBuilder<S> {
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;
    private final String name;
    private final ArgumentType<?> type;

    public ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

    public int execute(String input, CommandContext<S> context) throws CommandSyntaxException {
        if (input.isEmpty() && command != null) return command.run(context);
        for (ArgumentBuilder<S> child : input.isEmpty() ? List.<ArgumentBuilder<S>>of() : children) {
            String[] words = child.type != null && child.type.greedy() ? new String[] {input} : input.split(" ", 2);
            if (child.type != null) context.arguments().put(child.name, child.type.parse(words[0]));
            // Takes the first fitting child without backtracking, and a failed argument parse
            // throws at once; Brigadier tries all matching branches instead.
            if (child.type != null || words[0].equals(child.name)) return child.execute(words.length > 1 ? words[1] : "", context);
        }
        throw new CommandSyntaxException("Unknown or incomplete command: " + input);
    }
}
