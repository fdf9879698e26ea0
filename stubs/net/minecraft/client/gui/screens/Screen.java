package net.minecraft.client.gui.screens;

// Stand-in for the client's screen; nothing is drawn here.
public class Screen {
}
