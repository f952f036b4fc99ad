// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.common.config;

public class Property {
	/** the type letter ('B' boolean; a file may hold others) written to the file. */
	char type;
	String defaultValue;
	String value;
	String comment;

	Property(char type, String value, String defaultValue) {
		this.type = type;
		this.value = value;
		this.defaultValue = defaultValue;
	}

	public boolean getBoolean() {
		if ("true".equalsIgnoreCase(value.trim())) return true;
		if ("false".equalsIgnoreCase(value.trim())) return false;
		return Boolean.parseBoolean(defaultValue);
	}

}
