// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer server, class_3222 player) {
    public class_3222 method_9207() { return player; }

    public class_3222 method_9228() { return player; }

    public boolean method_9259(int level) { return player.permissionLevel >= level; }

    /**
     * Ignores broadcastToOps, which in Minecraft also sends the feedback to other operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { player.method_7353(feedback.get(), false); }

    public void method_9213(class_2561 error) { System.out.println(player.name + " [error]: " + error.getString()); }
}
