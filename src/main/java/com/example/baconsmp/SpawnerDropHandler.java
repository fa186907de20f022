package com.example.baconsmp;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.*;

public class SpawnerDropHandler {
    public static void register() {
        // A mined spawner drops nothing in vanilla; here a player not in creative mode gets it back.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (state.method_27852(class_2246.field_10260) && !player.method_7337())
                class_2248.method_9577(world, pos, new class_1799(class_1802.field_8849));
        });
    }
}
