package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

// Stand-in for the game.
public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    /** The server has no language files of the mod, so the key is the text. */
    public static Component translatable(String key) {
        return new Component(key);
    }

    public Component withStyle(ChatFormatting... formats) {
        return this;
    }

    public String getString() {
        return text;
    }
}
