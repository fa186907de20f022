// Stand-in for ServerWorld.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, class_26 persistentStateManager) { super(server); this.persistentStateManager = persistentStateManager; }

    public class_26 method_17983() { return persistentStateManager; }
}
