// Stands in for the Minecraft/Forge host (written from the mod's callers, not from the real game).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
	private final String name;

	public VertexFormat(String name) {
		this.name = name;
	}

	@Override
	public String toString() { return name; }
}
