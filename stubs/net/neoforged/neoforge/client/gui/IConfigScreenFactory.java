package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

// Stand-in for the loader's extension point that makes a mod's config screen.
public interface IConfigScreenFactory {
    Screen createScreen(ModContainer container, Screen modListScreen);
}
