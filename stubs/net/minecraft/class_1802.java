// Stand-in for Items.
package net.minecraft;

import java.util.function.Function;

public interface class_1802 {
    class_1792 field_8107 = method_51348(new class_5321<>(class_2960.method_60655("minecraft", "arrow")), class_1744::new, new class_1792.class_1793()),
            field_8407 = item("paper"), field_8397 = item("gold_nugget"), field_8879 = item("red_stained_glass_pane"),
            field_8871 = item("gray_stained_glass_pane"), field_8849 = item("spawner");

    private static class_1792 item(String path) { return class_7923.field_41178.method_63535(class_2960.method_60655("minecraft", path)); }

    static class_1792 method_51348(class_5321<class_1792> key, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        // Replaces any entry under the same id, where the game's registry refuses duplicates.
        class_7923.field_41178.entries.put(key.id(), factory.apply(settings));
        return class_7923.field_41178.entries.get(key.id());
    }
}
