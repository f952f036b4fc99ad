// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {
	private final Style style = new Style();

	public Style func_150256_b() { return style; }

	@Override
	public String toString() { return func_150260_c(); }
}
