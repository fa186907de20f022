// Stand-in for PersistentProjectileEntity.
package net.minecraft;

public class class_1665 extends class_1297 {
    private final class_1297 owner;

    public class_1665(class_1297 owner) {
        super("Arrow", java.util.UUID.randomUUID());
        this.owner = owner;
        // Starts at owner's feet, not eye height.
        method_5814(owner.x, owner.y, owner.z);
        onGround = false;
    }

    public class_1297 method_24921() { return owner; }
}
