// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

public final class CommandSyntaxException extends Exception {
    /**
     * Brigadier's constructor takes an exception type and a Message, not a plain string.
     */
    public CommandSyntaxException(String message) { super(message); }
}
