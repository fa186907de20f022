// Stand-in for LightningEntity.
package net.minecraft;

public class class_1538 extends class_1297 {
    /**
     * Takes no world or entity type, unlike Minecraft's constructor.
     */
    public class_1538() { super("Lightning", java.util.UUID.randomUUID()); }
}
