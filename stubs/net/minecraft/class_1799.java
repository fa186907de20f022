// Stand-in for ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private final int count;
    private class_2561 customName;

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public boolean method_7960() { return item == null || count <= 0; }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    /**
     * Both ignore which component is named and use the custom name alone.
     */
    public class_2561 method_58694(Object component) { return customName; }
    public class_2561 method_57379(Object component, class_2561 name) { class_2561 old = customName; customName = name; return old; }
    public class_2561 method_7964() { return customName != null ? customName : class_2561.method_43470(class_7923.field_41178.method_10221(item).path()); }
    public class_1799 method_7972() { class_1799 copy = new class_1799(item, count); copy.customName = customName; return copy; }
    public String toString() { return method_7964().getString() + (count > 1 ? " x" + count : ""); }
}
