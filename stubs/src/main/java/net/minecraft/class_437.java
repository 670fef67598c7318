// Stand-in for Minecraft's Screen.
package net.minecraft;

import java.util.*;

public class class_437 {
    public final class_2561 field_22785;
    public final List<class_339> widgets = new ArrayList<>();
    protected class_310 field_22787;
    protected int field_22789 = 400;
    protected final Object field_22793 = null;

    protected class_437(class_2561 title) { field_22785 = title; }

    /**
     * Takes only the client; Minecraft's init also takes width and height.
     */
    public final void init(class_310 client) {
        field_22787 = client;
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25419() { field_22787.method_1507(null); }
}
