// Stand-in for BlockState.
package net.minecraft;

public record class_2680(class_2248 block) {
    public boolean method_26215() { return block == class_2246.field_10124; }
    public class_3610 method_26227() { return new class_3610(!block.fluid()); }
    public float method_26214(class_1937 world, class_2338 pos) { return block.hardness(); }
    public boolean method_27852(class_2248 other) { return block == other; }
}
