// Stand-in for Fabric's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public interface ServerTickEvents {
    /**
     * Consumers here; Fabric uses EndTick and EndWorldTick.
     */
    Event<Consumer<MinecraftServer>> END_SERVER_TICK = new Event<>();
    Event<Consumer<class_3218>> END_WORLD_TICK = new Event<>();
}
