package net.neoforged.api.distmarker;

// Stand-in for the loader.
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
