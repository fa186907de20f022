// Stand-in for PlayerEntity.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.Main;

public class class_1657 extends class_1309 {
    public final class_1661 inventory = new class_1661();
    public class_1703 screen;
    public boolean creative;

    public class_1657(String name, UUID uuid) { super(name, uuid); }

    public void method_7353(class_2561 message, boolean overlay) { Main.print("[" + name + "] " + message.getString()); }
    public class_1661 method_31548() { return inventory; }
    /**
     * Main hand is always slot 0 and the hand argument is ignored; the game uses the selected
     * slot.
     */
    public class_1799 method_6047() { return inventory.stacks[0]; }
    public class_1799 method_5998(class_1268 hand) { return method_6047(); }
    public void method_6122(class_1268 hand, class_1799 stack) { inventory.stacks[0] = stack; }
    public void method_7328(class_1799 stack, boolean retainOwnership) { Main.print(name + " drops " + stack); }
    public void method_7346() { screen = null; }
    public boolean method_7337() { return creative; }

    public void method_17355(class_3908 factory) {
        screen = factory.createMenu(0, inventory, this);
        Main.print(name + " sees " + factory.method_5476().getString());
        class_1799[] slots = ((class_1707) screen).inventory.stacks;
        for (int i = 0; i < slots.length; i++) if (!slots[i].method_7960()) Main.print("  " + i + ": " + slots[i]);
    }
}
