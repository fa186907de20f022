// Stand-in for Block.
package net.minecraft;

public record class_2248(String name, float hardness, boolean fluid) {
    public class_2680 state() { return new class_2680(this); }
    /**
     * Only prints a line here; Minecraft spawns an item entity.
     */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) { net.minecraft.server.Main.print(stack + " dropped at " + pos); }
}
