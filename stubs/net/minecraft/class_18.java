// Stand-in for PersistentState.
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public void method_80() { dirty = true; }
    public boolean method_79() { return dirty; }
}
