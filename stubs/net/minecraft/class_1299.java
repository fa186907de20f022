// Stand-in for EntityType.
package net.minecraft;

public enum class_1299 {
    field_6112;

    /**
     * Ignores both arguments.
     */
    public class_1538 method_5883(class_1937 world, class_3730 reason) { return new class_1538(); }
}
