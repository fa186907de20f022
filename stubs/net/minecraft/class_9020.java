// Stand-in for BlankNumberFormat.
package net.minecraft;

public enum class_9020 { field_47557 }
