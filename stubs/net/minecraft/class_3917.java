// Stand-in for ScreenHandlerType.
package net.minecraft;

public enum class_3917 { field_17327, field_18664 }
