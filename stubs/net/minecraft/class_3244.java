// Stand-in for ServerPlayNetworkHandler.
package net.minecraft;

import net.minecraft.server.Main;

public class class_3244 {
    public final class_3222 field_14140;

    public class_3244(class_3222 player) { field_14140 = player; }

    /**
     * Latency is always 0 here.
     */
    public int method_52405() { return 0; }
    public void method_52396(class_2561 reason) { Main.print(field_14140.name + " is kicked: " + reason.getString()); Main.leave(field_14140); }
}
