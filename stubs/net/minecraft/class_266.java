// Stand-in for ScoreboardObjective.
package net.minecraft;

public record class_266(String name, class_2561 title, java.util.Map<String, Integer> scores) {}
