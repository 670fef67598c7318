// Stand-in for Brigadier's builders, nodes and dispatcher (the root node).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public final class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }

    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

    public void register(ArgumentBuilder<S> command) { then(command); }

    /** Walks the typed words down from this root and runs the command of the node reached. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = this;
        for (String word : input.split(" +")) node = node.child(word, source, arguments);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /** A literal named by the word wins over arguments; a node the source can't use is hidden. */
    private ArgumentBuilder<S> child(String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        boolean literal = children.stream().anyMatch(c -> c.type == null && c.name.equals(word));
        for (ArgumentBuilder<S> child : children) {
            // Only the first usable argument child is tried, and a parse failure ends the walk,
            // where Brigadier also tries other matching children.
            if ((literal ? child.type == null && child.name.equals(word) : child.type != null) && child.requirement.test(source)) {
                if (!literal) arguments.put(child.name, child.type.parse(word));
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command");
    }
}
