package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

// Stand-in for the command library.
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
