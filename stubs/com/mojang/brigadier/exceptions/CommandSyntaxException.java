package com.mojang.brigadier.exceptions;

// Stand-in for the command library.
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
