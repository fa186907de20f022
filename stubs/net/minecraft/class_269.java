// Stand-in for Scoreboard.
package net.minecraft;

import java.util.*;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    public class_266 sidebar;

    public class_266 method_1170(String name) { return objectives.get(name); }
    public void method_1194(class_266 objective) { objectives.remove(objective.name()); }
    public void method_1158(class_8646 slot, class_266 objective) { sidebar = objective; }
    public class_9014 method_55425(class_9015 holder, class_266 objective, boolean forceWritable) { return score -> objective.scores().put(holder.name(), score); }

    /**
     * A name that is already taken is replaced here, where Minecraft's Scoreboard throws;
     * criterion, render type and format are ignored.
     */
    public class_266 method_1168(String name, class_274 criterion, class_2561 title, class_274.class_275 renderType, boolean autoUpdate, class_9020 format) {
        objectives.put(name, new class_266(name, title, new HashMap<>()));
        return objectives.get(name);
    }
}
