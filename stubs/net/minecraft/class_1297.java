// Stand-in for Entity.
package net.minecraft;

import java.util.*;
import net.minecraft.server.Main;

public class class_1297 {
    public final String name;
    public final UUID uuid;
    public double x, y, z, field_6017;
    public boolean onGround = true, removed;
    private final Set<String> tags = new HashSet<>();

    public class_1297(String name, UUID uuid) { this.name = name; this.uuid = uuid; }

    public UUID method_5667() { return uuid; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    /**
     * Only prints; the game sets the entity on fire.
     */
    public void method_5639(float seconds) { Main.print(name + " is on fire for " + seconds + " s"); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Set<String> method_5752() { return tags; }
    /**
     * No 1024-tag limit here, unlike the game.
     */
    public boolean method_5780(String tag) { return tags.add(tag); }
    public boolean method_31481() { return removed; }
    public boolean method_24828() { return onGround; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public boolean method_5799() { return false; }
}
