/*
 * Defines the mod's three items as static fields, so all are registered under the mod id when the
 * class first initializes. Two are plain items; the gale arrow subclasses class_1744 to mark each
 * arrow it creates.
 */
package com.example.baconsmp;

import java.util.function.Function;

import net.minecraft.*;

public class ModItems {
    public static final class_1792 MAGMA_CINDERBLADE = register("magma_cinderblade", class_1792::new);
    public static final class_1792 THUNDER_STRIKE_POLEARM = register("thunder_strike_polearm", class_1792::new);

    // Its arrows are tagged, for Levitation on a hit, and tracked, to clear blocks.
    public static final class_1792 GALE_ARROW = register("gale_arrow", settings -> new class_1744(settings) {
        @Override
        public class_1665 method_7702(class_1937 world, class_1799 stack, class_1309 shooter, class_1799 shotFrom) {
            class_1665 arrow = super.method_7702(world, stack, shooter, shotFrom);
            arrow.method_5780("gale_arrow");
            BaconMod.activeGaleArrows.add(arrow.method_5667());
            return arrow;
        }
    });

    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory) {
        // The key is the mod id plus name, such as MOD_ID:gale_arrow, and each item gets fresh
        // settings.
        return class_1802.method_51348(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(BaconMod.MOD_ID, name)), factory, new class_1792.class_1793());
    }

    // Loading this class registers the items.
    public static void register() {}
}
