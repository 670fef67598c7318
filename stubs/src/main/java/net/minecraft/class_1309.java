// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 {
    protected boolean field_6282;
    /** Height above the ground. */
    public double y;
    private final class_1937 world;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }

    public void method_6100(boolean jumping) { field_6282 = jumping; }

    /**
     * Adds 0.42 to y at once; Minecraft's jump sets velocity.
     */
    public void method_6043() { y += 0.42; }

    public void method_5773() { if (field_6282 && y == 0) method_6043(); }
}
