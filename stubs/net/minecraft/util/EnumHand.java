// Stand-in for the Minecraft 1.12.2 host.
package net.minecraft.util;

public enum EnumHand { MAIN_HAND, OFF_HAND }
