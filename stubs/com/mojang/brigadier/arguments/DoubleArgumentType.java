// Stand-in for Brigadier's DoubleArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record DoubleArgumentType(double minimum) implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg(double min) { return new DoubleArgumentType(min); }
    public static double getDouble(CommandContext<?> context, String name) { return (Double) context.arguments().get(name); }

    public Double parse(String input) throws CommandSyntaxException {
        // Rejects .5 and similar forms Brigadier accepts; no maximum bound.
        if (!input.matches("-?\\d+(\\.\\d+)?") || Double.parseDouble(input) < minimum) throw new CommandSyntaxException("Invalid number: " + input);
        return Double.parseDouble(input);
    }
}
