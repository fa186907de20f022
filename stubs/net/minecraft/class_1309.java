// Stand-in for LivingEntity.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.Main;

public class class_1309 extends class_1297 {
    public class_1309(String name, UUID uuid) { super(name, uuid); }

    /**
     * Only prints, and always returns true.
     */
    public boolean method_6092(class_1293 effect) { Main.print(name + " gets " + effect.effect() + " for " + effect.duration() + " ticks"); return true; }
    public boolean method_6101() { return false; }
}
