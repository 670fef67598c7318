// Stand-in for Minecraft's EntityArgumentType.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Optional;

public final class class_2186 {
    public static ArgumentType<String> method_9305() { return word -> word; }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return Optional.ofNullable(context.getSource().server().method_3760().byName(context.getArgument(name, String.class)))
                .orElseThrow(() -> new CommandSyntaxException("No player was found"));
    }
}
