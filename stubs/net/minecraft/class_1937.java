// Stand-in for World.
package net.minecraft;

import java.util.*;
import net.minecraft.server.*;

public class class_1937 {
    public final MinecraftServer server;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(MinecraftServer server) { this.server = server; }

    public boolean method_8608() { return false; }
    public MinecraftServer method_8503() { return server; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.state()); }
    public class_1297 method_66347(UUID uuid) { return entities.stream().filter(entity -> entity.uuid.equals(uuid)).findFirst().orElse(null); }

    public boolean method_8649(class_1297 entity) {
        if (entity instanceof class_1538) Main.print("Lightning strikes at " + entity.method_24515());
        return entities.add(entity);
    }

    /**
     * Ignores drop and breaker, so nothing drops here, unlike Minecraft's World.breakBlock, which
     * drops the block's loot when drop is true.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        Main.print(method_8320(pos).block().name() + " at " + pos + " is broken");
        return blocks.remove(pos) != null;
    }
}
