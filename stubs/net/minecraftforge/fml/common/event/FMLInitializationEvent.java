// Stands in for the Minecraft/Forge host (written from the mod's callers, not from the real game).
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {}
