// Stand-in for MinecraftServer, with an overworld and a nether.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.*;

public class MinecraftServer {
    public final class_3218 overworld = new class_3218(this, new class_26(Path.of("world", "data"))), nether = new class_3218(this, null);
    public final class_3324 playerManager = new class_3324();
    public final class_2995 scoreboard = new class_2995();
    public final class_2170 commandManager = new class_2170();
    public int ticks;

    public boolean method_3724() { return false; }
    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }
    public class_2995 method_3845() { return scoreboard; }
    public class_2170 method_3734() { return commandManager; }
    public class_2168 method_3739() { return new class_2168(this, null); }
    public class_3218 method_30002() { return overworld; }
    /**
     * Only two worlds; the nether has no state manager, so its method_17983 gives null.
     */
    public Iterable<class_3218> method_3738() { return List.of(overworld, nether); }
}
