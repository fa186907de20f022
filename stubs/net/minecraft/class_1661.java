// Stand-in for PlayerInventory.
package net.minecraft;

public class class_1661 extends class_1277 {
    public class_1661() { super(36); }

    public boolean method_7394(class_1799 stack) {
        // Never merges into matching stacks.
        for (int i = 0; i < stacks.length; i++) if (stacks[i].method_7960()) { stacks[i] = stack; return true; }
        return false;
    }
}
