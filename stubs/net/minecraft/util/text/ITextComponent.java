// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util.text;

public interface ITextComponent {
	Style func_150256_b();

	/** getUnformattedText. */
	String func_150260_c();
}
