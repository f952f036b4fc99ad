// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraft.util.text;

import java.util.IllegalFormatException;
import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentBase {
	private final String key;
	private final Object[] formatArgs;

	public TextComponentTranslation(String key, Object... args) { this.key = key; this.formatArgs = args; }

	/** The translation from LanguageMap (the key itself when there is none), formatted with the arguments. */
	public String func_150260_c() {
		String format = I18n.func_74838_a(key);
		Object[] args = new Object[formatArgs.length];
		for (int i = 0; i < args.length; ++i) args[i] = formatArgs[i] instanceof ITextComponent ? ((ITextComponent) formatArgs[i]).func_150260_c() : formatArgs[i];
		try {
			return String.format(format, args);
		} catch (IllegalFormatException e) {
			return format;
		}
	}
}
