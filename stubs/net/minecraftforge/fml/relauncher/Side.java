// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
