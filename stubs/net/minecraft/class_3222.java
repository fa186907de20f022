// Stand-in for ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);

    /**
     * Always uses the offline-mode UUID derived from the name, while Minecraft takes it from the
     * player's profile.
     */
    public class_3222(String name) { super(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes())); }
}
