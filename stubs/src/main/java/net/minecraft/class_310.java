// Stand-in for Minecraft's client.
package net.minecraft;

public final class class_310 {
    public class_437 field_1755;
    public class_746 field_1724;

    /**
     * Runs the task at once; Minecraft may queue it instead.
     */
    public void execute(Runnable task) { task.run(); }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this);
    }
}
