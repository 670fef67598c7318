// Stand-in for Minecraft's integrated server.
package net.minecraft.server;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public final class MinecraftServer {
    public final class_1937 world = new class_1937();
    private final class_3324 players = new class_3324();
    private final ArgumentBuilder<class_2168> dispatcher = new ArgumentBuilder<>("", null);

    /**
     * Registers commands with null registry access and environment arguments, where the real
     * Fabric command registration supplies actual values for both.
     */
    public MinecraftServer() { CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null)); }

    public class_3324 method_3760() { return players; }

    public void tick() {
        world.time++;
        players.method_14571().forEach(class_3222::method_5773);
        ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.onEndTick(this));
    }

    public void execute(class_3222 player, String command) {
        class_2168 source = new class_2168(this, player);
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }
}
