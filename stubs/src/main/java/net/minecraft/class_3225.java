// Stand-in for Minecraft's ServerPlayerInteractionManager.
package net.minecraft;

public final class class_3225 {
    private class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_14257() { return gameMode; }

    public void method_30118(class_1934 mode) { gameMode = mode; }
}
