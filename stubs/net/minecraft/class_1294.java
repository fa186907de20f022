// Stand-in for StatusEffects.
package net.minecraft;

public interface class_1294 {
    String field_5918 = "Fire Resistance", field_5902 = "Levitation";
}
