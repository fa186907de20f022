// Stand-in for PersistentStateType.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public record class_10741<T extends class_18>(String comp_3641, Supplier<T> comp_3642, Codec<T> comp_3643, Object comp_3644) {}
