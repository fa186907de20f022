// Stand-in for Registries.
package net.minecraft;

public interface class_7923 {
    class_2378<class_1792> field_41178 = new class_2378<>() {
        public class_1792 method_63535(class_2960 id) {
            // Unknown ids do not give air here, as they do in Minecraft.
            return entries.containsKey(id) ? entries.get(id) : class_1802.method_51348(new class_5321<>(id), class_1792::new, new class_1792.class_1793());
        }
    };
}
