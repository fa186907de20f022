// Stand-in for NbtCompound.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.*;

public class class_2487 extends HashMap<String, Object> {
    public static final Codec<class_2487> field_25128 = new Codec<>(saved -> (class_2487) saved, nbt -> nbt);

    public void method_10566(String key, class_2487 element) { put(key, element); }
    public void method_10549(String key, double value) { put(key, value); }
    public void method_10569(String key, int value) { put(key, value); }
    public void method_10544(String key, long value) { put(key, value); }
    public void method_10582(String key, String value) { put(key, value); }
    public boolean method_10545(String key) { return containsKey(key); }
    public Set<String> method_10541() { return keySet(); }
    /**
     * These getters accept only the exact boxed type, while Minecraft converts any stored number,
     * so a stored int reads here as the fallback.
     */
    public double method_68563(String key, double fallback) { return get(key) instanceof Double value ? value : fallback; }
    public int method_68083(String key, int fallback) { return get(key) instanceof Integer value ? value : fallback; }
    public long method_68080(String key, long fallback) { return get(key) instanceof Long value ? value : fallback; }
    public String method_68564(String key, String fallback) { return get(key) instanceof String value ? value : fallback; }
    public class_2487 method_68568(String key) { return get(key) instanceof class_2487 value ? value : new class_2487(); }
}
