// Stand-in for the Minecraft 1.12.2 + Forge host, written from the mod's callers.
package net.minecraftforge.fml.common.event;

import java.io.File;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
	private final String modId;
	private final File configDir;
	private final File sourceFile;

	public FMLPreInitializationEvent(String modId, File configDir, File sourceFile) {
		this.modId = modId;
		this.configDir = configDir;
		this.sourceFile = sourceFile;
	}

	public Logger getModLog() { return LogManager.getLogger(modId); }

	public File getSuggestedConfigurationFile() { return new File(configDir, modId + ".cfg"); }

	/** The mod's class folder or jar. */
	public File getSourceFile() { return sourceFile; }
}
