// Stand-in for ScreenHandler.
package net.minecraft;

public class class_1703 {
    /**
     * Slot clicks do nothing here.
     */
    public void method_7593(int slot, int button, class_1713 action, class_1657 player) {}
    public boolean method_7597(class_1657 player) { return true; }
}
