// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public final class class_746 extends class_1309 {
    public class_746(class_1937 world) { super(null, world); }
}
