// Stand-in for Minecraft's EntityType.
package net.minecraft;

public final class class_1299<T> {
}
