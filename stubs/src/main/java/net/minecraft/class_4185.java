// Stand-in for Minecraft's ButtonWidget; it is its own builder, as nothing is drawn.
package net.minecraft;

import java.util.function.Consumer;

public final class class_4185 extends class_339 {
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) { return new class_4185(message, onPress); }

    public class_4185 method_46434(int x, int y, int width, int height) { return this; }

    public class_4185 method_46431() { return this; }

    public void onPress() { onPress.accept(this); }
}
