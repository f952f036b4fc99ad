// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util;

public enum SoundCategory { MASTER, BLOCKS, PLAYERS, AMBIENT }
