// Stand-in for SimpleInventory.
package net.minecraft;

public class class_1277 {
    public final class_1799[] stacks;

    public class_1277(int size) { stacks = new class_1799[size]; java.util.Arrays.fill(stacks, class_1799.field_8037); }

    /**
     * No markDirty or count capping, unlike SimpleInventory.
     */
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
}
