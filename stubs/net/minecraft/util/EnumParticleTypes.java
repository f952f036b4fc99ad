// Stand-in for the Minecraft 1.12.2 host.
package net.minecraft.util;

public enum EnumParticleTypes { SMOKE_NORMAL, SMOKE_LARGE, FLAME, REDSTONE, VILLAGER_HAPPY }
